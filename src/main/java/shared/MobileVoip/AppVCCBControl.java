/*
 * Drives the start and stop of the shared VoIP common codebase singleton. Start passes it the
 * fourteen callback interfaces through Init, and Stop calls Exit; a started flag guards both, so a
 * repeated call does nothing and returns false. Every transition goes through setVCCBState, which
 * logs an event, records the state for GetVCCBState and broadcasts it through the stored context.
 * Stop has an effect only after a successful Start.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CJavaVoipCommonCodebaseItf;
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

import android.content.Context;
import android.content.Intent;

import shared.MobileVoip.debug.Trace;

public class AppVCCBControl implements VCCBControl
{

	/**
	 * Keeps the context for the state broadcasts and fetches the codebase singleton once; the
	 * returned instance is not stored, and later calls fetch it again.
	 */
	public AppVCCBControl(Context context)
	{
		mContext = context;
		CJavaVoipCommonCodebaseItf.getInstance();
	}

	private Context mContext;

	/**
	 * True only between a Start whose Init returned normally and the next Stop; this flag, not
	 * mVCCBState, decides whether Start and Stop act.
	 */
	private boolean mJVCCBItfStarted = false;

	private EVCCBState mVCCBState = EVCCBState.Unstarted;

	@Override
	public boolean Start(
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
		boolean retval = false;

		if (!mJVCCBItfStarted)
		{
			Debug.EnterFunction();

			try
			{
				// If Init throws, the exception propagates once the finally block has run, leaving
				// the state at Starting and the flag false, so a later Start tries again.
				setVCCBState(EVCCBState.Starting);

				CJavaVoipCommonCodebaseItf.getInstance().Init(
						itfCallControl,
						itfConnections,
						itfUserAlert,
						itfConfigurationStorage,
						itfMedia,
						itfUserAccount,
						itfP2P,
						itfChat,
						itfStorage,
						itfCharge,
						itfPhone2PhoneControl,
						itfSms,
						itfLocalAccess,
						itfTest);
				
				Trace.getInstance().VccbInitialized();

				setVCCBState(EVCCBState.Started);

				mJVCCBItfStarted = true;
				retval = true;
			}
			finally
			{
				Debug.ExitFunction();
			}
		}

		return retval;
	}

	@Override
	public boolean Stop()
	{
		boolean retval = false;
		Debug.EnterFunction();

		try
		{
			// When nothing was started, the call still enters and exits the debug trace but
			// changes no state and returns false.
			if (mJVCCBItfStarted)
			{
				setVCCBState(EVCCBState.Stopping);

				CJavaVoipCommonCodebaseItf.getInstance().Exit();

				setVCCBState(EVCCBState.Stopped);

				mJVCCBItfStarted = false;
				retval = true;
			}
		}
		finally
		{
			Debug.ExitFunction();
		}

		return retval;
	}

	@Override
	public synchronized VCCBControl.EVCCBState GetVCCBState()
	{
		return mVCCBState;
	}

	private synchronized void setVCCBState(EVCCBState eCurrent)
	{
		Debug.EnterFunction();

		try
		{
			EventDbs.instance.Add(EventDbs.EventType.Application, "Voip base is " + eCurrent.toString());

			// The state is stored before the broadcast goes out, and both this method and
			// GetVCCBState hold the same lock, so a reader never sees a half-made change.
			mVCCBState = eCurrent;

			Intent iIntent = new Intent(BROADCASTID_VCCB_STATE);
			// The extra carries the enum's integer id rather than its name, so a receiver decodes
			// it through that id.
			iIntent.putExtra(VALUE_CURRENT_VCCB_STATE, eCurrent.getId());
			Debug.Trace(this, "SENDING VALUE_CURRENT_VCCB_STATE{%s}", eCurrent.toString());
			mContext.sendBroadcast(iIntent);
		}
		finally
		{
			Debug.ExitFunction();
		}
	}

}
