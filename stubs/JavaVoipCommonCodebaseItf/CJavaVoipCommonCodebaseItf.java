/* Stand-in for the native VoIP engine's Java interface (the VCCB); the engine itself is not part of this project. */
package JavaVoipCommonCodebaseItf;

import JavaVoipCommonCodebaseItf.CallControl.ICallControl;
import JavaVoipCommonCodebaseItf.Charge.ICharge;
import JavaVoipCommonCodebaseItf.Chat.IChat;
import JavaVoipCommonCodebaseItf.Chat.IStorage;
import JavaVoipCommonCodebaseItf.ConfigurationStorage.IConfigurationStorage;
import JavaVoipCommonCodebaseItf.Connections.IConnections;
import JavaVoipCommonCodebaseItf.LocalAccess.ILocalAccess;
import JavaVoipCommonCodebaseItf.Media.IMedia;
import JavaVoipCommonCodebaseItf.P2P.IP2P;
import JavaVoipCommonCodebaseItf.Phone2PhoneControl.IPhone2PhoneControl;
import JavaVoipCommonCodebaseItf.Sms.ISms;
import JavaVoipCommonCodebaseItf.Test.ITest;
import JavaVoipCommonCodebaseItf.UserAccount.IUserAccount;
import JavaVoipCommonCodebaseItf.UserAlert.IUserAlert;

/**
 * The one instance through which the app hands its interfaces to the engine.
 */
public class CJavaVoipCommonCodebaseItf
{
	private static final CJavaVoipCommonCodebaseItf instance = new CJavaVoipCommonCodebaseItf();

	public static CJavaVoipCommonCodebaseItf getInstance()
	{
		return instance;
	}

	private Object[] mInterfaces;

	public synchronized void Init(
			ICallControl itfCallControl,
			IConnections itfConnections,
			IUserAlert itfUserAlert,
			IConfigurationStorage itfConfigurationStorage,
			IMedia itfMedia,
			IUserAccount itfUserAccount,
			IP2P itfP2P,
			IChat itfChat,
			IStorage itfStorage,
			ICharge itfCharge,
			IPhone2PhoneControl itfPhone2PhoneControl,
			ISms itfSms,
			ILocalAccess itfLocalAccess,
			ITest itfTest)
	{
		mInterfaces = new Object[] { itfCallControl, itfConnections, itfUserAlert, itfConfigurationStorage,
				itfMedia, itfUserAccount, itfP2P, itfChat, itfStorage, itfCharge, itfPhone2PhoneControl,
				itfSms, itfLocalAccess, itfTest };
	}

	public synchronized void Exit()
	{
		mInterfaces = null;
	}
}
