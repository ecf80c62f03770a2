/*
 * Joins six engine-facing interfaces (call control, P2P, charge, phone-to-phone, SMS and local
 * access) with the app's own call, session, SMS and local-access operations in one contract. It
 * also defines the call and P2P state enums, each with a fixed integer id and a parse method that
 * reverses it, so a state can travel as a plain int, for example in an intent extra. The string
 * constants are broadcast action ids and the extra keys used with them.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CallControl.ICallControl;
import JavaVoipCommonCodebaseItf.Charge.ICharge;
import JavaVoipCommonCodebaseItf.LocalAccess.ILocalAccess;
import JavaVoipCommonCodebaseItf.P2P.IP2P;
import JavaVoipCommonCodebaseItf.Phone2PhoneControl.IPhone2PhoneControl;
import JavaVoipCommonCodebaseItf.Sms.ISms;

import android.content.Context;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;

public interface CommunicationControl extends 
	ICallControl, 
	IP2P, 
	ICharge, 
	IPhone2PhoneControl,
	ISms,
	ILocalAccess
{
	/**
	 * Call states whose ids 0 to 4 follow the order Idle, Dialing, Ringing, Connected, Ended.
	 */
	public enum ECallState
	{
		Idle(0),
		Dialing(1),
		Ringing(2),
		Connected(3),
		Ended(4);

		private final int id;

		ECallState(int value)
		{
			this.id = value;
		}

		public int getId()
		{
			return id;
		}

		/**
		 * Maps an id back to its state; for example, 3 gives Connected. Any value outside 0 to 4
		 * throws InvalidParameterException rather than returning null, so a caller decoding an
		 * extra must catch it or pass only ids made by getId.
		 */
		public static ECallState parse(int value)
		{
			ECallState retval;

			switch (value)
			{
			case 0:
				retval = Idle;
				break;
			case 1:
				retval = Dialing;
				break;
			case 2:
				retval = Ringing;
				break;
			case 3:
				retval = Connected;
				break;
				case 4:
				retval = Ended;
				break;
			default:
				// De ontvangen integer is niet bekend binnen de definitie van deze enum.
				throw new InvalidParameterException();
			}

			return retval;
		}
	}

	/**
	 * None (id 3) is a regular member rather than null, so "no type" can be sent as an int like
	 * any other type.
	 */
	public enum ECallType
	{
		P2PIncoming(0),
		P2POutgoing(1),
		VoIPOut(2),
		None(3);

		private final int id;

		ECallType(int value)
		{
			this.id = value;
		}

		public int getId()
		{
			return id;
		}

		/**
		 * Inverse of getId for 0 to 3; any other value throws.
		 */
		public static ECallType parse(int value)
		{
			ECallType retval;

			switch (value)
			{
			case 0:
				retval = P2PIncoming;
				break;
			case 1:
				retval = P2POutgoing;
				break;
			case 2:
				retval = VoIPOut;
				break;
			case 3:
				retval = None;
				break;
			default:
				// De ontvangen integer is niet bekend binnen de definitie van deze enum.
				throw new InvalidParameterException();
			}

			return retval;
		}
	}

	/**
	 * P2P session states whose ids do not follow the call's progress (connected is 2, dialing 3,
	 * ringing 5), so compare states for equality and never by id order.
	 */
	public enum EP2PState
	{
		idle(0), incomming(1), connected(2), dialing(3), wakingupdevice(4), ringing(5);

		private final int id;

		EP2PState(int value)
		{
			this.id = value;
		}

		public int getId()
		{
			return id;
		}

		/**
		 * Accepts 0 to 5; for example, 4 gives wakingupdevice and 6 throws
		 * InvalidParameterException.
		 */
		public static EP2PState parse(int value)
		{
			EP2PState retval;

			switch (value)
			{
			case 0:
				retval = idle;
				break;
			case 1:
				retval = incomming;
				break;
			case 2:
				retval = connected;
				break;
			case 3:
				retval = dialing;
				break;
			case 4:
				retval = wakingupdevice;
				break;
			case 5:
				retval = ringing;
				break;

			default:
				// De ontvangen integer is niet bekend binnen de definitie van deze enum.
				throw new InvalidParameterException();
			}

			return retval;
		}
	}

	EP2PState GetP2PState();

	/**
	 * The session operations address a session by its string id and report an int result.
	 */
	int AcceptSession(String sessionId);

	int RejectSession(String sessionId);

	int EndSession(String sessionId);

	int StartCallSession(String phoneNumber, String name);

	/**
	 * Takes the activity that starts the call, unlike StartCallSession, which takes a display name
	 * and returns an int.
	 */
	void StartCall(String phoneNumber, MobileApplicationActivity activity);

	void StopCall();

	boolean IsACallInProgress();

	/**
	 * Test hook paired with GetTestCallUdpDisruptionSetting, whose setting exposes a delay and a
	 * duration.
	 */
	void SetTestCallUdpDisruption(int uPeriod, int uDisruption);

	public static final String BROADCASTID_P2P_STATE = "com.voipfiber.BroadCastId.P2P";
	public static final String BROADCASTID_CURRENT_CALLSTATE = "com.voipfiber.BroadCastId.CURRENT_CALLSTATE";
	public static final String BROADCASTID_SELECTED_PHONENUMBER = "com.voipfiber.BroadCastId.SELECTED_PHONENUMBER";
	/**
	 * This action id is the same string as VALUE_PHONE_BUSY, so one text serves as both an action
	 * and an extra key.
	 */
	public static final String BROADCASTID_PHONE_BUSY = "com.voipfiber.Value.PHONE_BUSY";
	public static final String BROADCASTID_CHARGE = "finerae.MobileVoip.BroadcastId.CHARGE";
	public static final String BROADCAST_PHONE2PHONE_UPDATE = "com.voipfiber.Phone2Phone.UPDATE";
	public static final String BROADCAST_PHONE2PHONE_END = "com.voipfiber.Phone2Phone.END";
	public static final String BROADCAST_START_CALL_REQUESTED = "com.voipfiber.BroadcastId.CALL_REQUESTED";
	public static final String BROADCAST_SMS_REQUESTED = "com.voipfiber.BroadcastId.SMS_REQUESTED";

	/**
	 * Keys for intent extras, used together with the BROADCASTID_ actions above.
	 */
	public static final String VALUE_CURRENT_CALLSTATE = "com.voipfiber.Value.CURRENT_CALLSTATE";
	public static final String VALUE_CURRENT_CALLTYPE = "com.voipfiber.Value.CURRENT_CALLTYPE";
	public static final String VALUE_CURRENT_PHONENUMBER = "com.voipfiber.Value.CURRENT_PHONENUMBER";
	public static final String VALUE_CHARGE = "com.voipfiber.Value.CHARGE";
	public static final String VALUE_SETUP_CHARGE = "com.voipfiber.Value.SETUP_CHARGE";
	public static final String VALUE_SELECTED_PHONENUMBER = "com.voipfiber.Value.SELECTED_PHONENUMBER";
	public static final String VALUE_PHONE_BUSY = "com.voipfiber.Value.PHONE_BUSY";

	/**
	 * P2P event keys; the last two name the from state and the to state of a change.
	 */
	public static final String VALUE_P2P_EVENT_TYPE = "com.voipfiber.Value.P2P_EVENT_TYPE";
	public static final String VALUE_P2P_EVENT_INFO = "com.voipfiber.Value.P2P_EVENT_INFO";
	public static final String VALUE_P2P_EVENT_BNR = "com.voipfiber.Value.P2P_EVENT_BNR";
	public static final String VALUE_P2P_EVENT_SESSION_TYPE = "com.voipfiber.Value.P2P_SESSION_TYPE";
	public static final String VALUE_P2P_EVENT_OTHER_PARTY_NR = "com.voipfiber.Value.P2P_OTHER_PARTY_NR";
	public static final String VALUE_P2P_EVENT_OTHER_PARTY_NAME = "com.voipfiber.Value.P2P_OTHER_PARTY_NAME";
	public static final String VALUE_P2P_FROM_STATE = "com.voipfiber.Value.P2P_FROM_STATE";
	public static final String VALUE_P2P_TO_STATE = "com.voipfiber.Value.P2P_TO_STATE";

	/**
	 * Phone-to-phone keys come in A and B pairs, one set per party of the call, each with its own
	 * connected seconds, state, tariff, setup, interval and charge-valid value.
	 */
	public static final String VALUE_PHONE2PHONE_ANR = "com.voipfiber.Phone2Phone.ANR";
	public static final String VALUE_PHONE2PHONE_BNR = "com.voipfiber.Phone2Phone.BNR";
	public static final String VALUE_PHONE2PHONE_ACONNECTEDSECS = "com.voipfiber.Phone2Phone.ACONNECTEDSECS";
	public static final String VALUE_PHONE2PHONE_BCONNECTEDSECS = "com.voipfiber.Phone2Phone.BCONNECTEDSECS";
	public static final String VALUE_PHONE2PHONE_ASTATE = "com.voipfiber.Phone2Phone.ASTATE";
	public static final String VALUE_PHONE2PHONE_BSTATE = "com.voipfiber.Phone2Phone.BSTATE";
	public static final String VALUE_PHONE2PHONE_ATARIF = "com.voipfiber.Phone2Phone.ATARIF";
	public static final String VALUE_PHONE2PHONE_BTARIF = "com.voipfiber.Phone2Phone.BTARIF";
	public static final String VALUE_PHONE2PHONE_ASETUP = "com.voipfiber.Phone2Phone.ASETUP";
	public static final String VALUE_PHONE2PHONE_BSETUP = "com.voipfiber.Phone2Phone.BSETUP";
	public static final String VALUE_PHONE2PHONE_AINTERVAL = "com.voipfiber.Phone2Phone.AINTERVAL";
	public static final String VALUE_PHONE2PHONE_BINTERVAL = "com.voipfiber.Phone2Phone.BINTERVAL";
	public static final String VALUE_PHONE2PHONE_ACHARGEVALID = "com.voipfiber.Phone2Phone.ACHARGEVALID";
	public static final String VALUE_PHONE2PHONE_BCHARGEVALID = "com.voipfiber.Phone2Phone.BCHARGEVALID";
	public static final String VALUE_PHONE2PHONE_ENDCAUSE = "com.voipfiber.Phone2Phone.ENDCAUSE";
	public static final String VALUE_PHONE2PHONE_ENDLOCATION = "com.voipfiber.Phone2Phone.ENDLOCATION";

	public static final String VALUE_SMS_BNR = "com.voipfiber.Sms.BNR";
	public static final String VALUE_SMS_FULLNAME = "com.voipfiber.Sms.FULLNAME";
	
	public static final String VALUE_CURRENT_END_CAUSE = "com.voipfiber.Value.CURRENT_END_CAUSE";
	
	/**
	 * Named end cause code for lack of credit, distinct from the VALUE_NO_END_CAUSE sentinel.
	 */
	public static final int END_CAUSE_NO_CREDIT = 7;
	
	/**
	 * -1 is the sentinel for "no end cause" and cannot collide with END_CAUSE_NO_CREDIT, which is
	 * 7.
	 */
	public static final int VALUE_NO_END_CAUSE = -1;

	String GetOwnNumber();
	
	void SetOwnNumber(String phoneNumber);

	String GetSelectedPhoneNumber();

	void SetSelectedPhoneNumber(String phonenumber);

	String GetRequestCallPhoneNumber();

	boolean CheckRequestCall();
	
	boolean CheckSMSRequested();

	String GetIncommingPhoneNumber();

	String GetIncommingName();

	ECallType GetCurrentCallType();

	ECallState GetCallState();

	Date GetCallStartTime();

	void ResetCallStates();

	boolean ShouldCallBeBlocked();
	
	void SetCallBlock(boolean blockCall);
	
	void SetNewCallAndSimCountry();
	
	String GetSIMCountryName();
	
	String GetCallIsoCountryName();
	
	/**
	 * Read-only pair of values returned by GetTestCallUdpDisruptionSetting; it has no setters.
	 */
	public interface CallUdpDisruptionSetting
	{
		int GetDelay();
		int GetDuration();
	}

	CallUdpDisruptionSetting GetTestCallUdpDisruptionSetting();
	
	void SendDTMF(String dtmfTones);

	boolean GetPhoneBusy();
	
	boolean IsEndCauseNoBalance();
	
	void StartPhone2PhoneCall(String anr, String bnr);
	void StartPhone2PhoneCall(Context context, String phonenumber);
	void StartLocalAccessCall(Context context, String phonenumber);
	void StartAnyTypeCall(String phonenumber);
	void EndPhone2PhoneCall();
	IPhone2PhoneControl.CallInformation GetPhone2PhoneInformation();
	
	/**
	 * Plain holder with public mutable fields; the constructor checks nothing, so either value may
	 * be null.
	 */
	public static class ContactNumber
	{
		public String Name;
		public String PhoneNumber;
		
		public ContactNumber(String name, String nr)
		{
			Name = name;
			PhoneNumber = nr;
		}
	}
	
	/**
	 * Message holder passed to RequestSMS and returned by GetRequestedSMS; its fields are public
	 * and start as null.
	 */
	public static class RequestedSMS
	{
		public String fullName;
		public String phoneNumber;
		public String message;
	}
	
	/**
	 * Out-parameter for the SmsInfo method: the caller allocates it and reads the counts
	 * afterwards, and each int field starts at 0.
	 */
	public static class SmsInfo
	{
		public int CurrentCharacterCount;
		public int MaxCharacterCount;
		public int CurrentPartCount;
		public int VirtualCharacterCountForCurrentPartCount;
	}
			
	/**
	 * Takes a list so that one message can address several contacts; the outcome comes back as a
	 * VCCBError.
	 */
	VCCBError SendSms(ArrayList<ContactNumber> list, String message, MobileApplicationActivity activity);

	void StartSMS(String phoneNumber, String fullName, String message, MobileApplicationActivity activity);
	
	void RequestSMS(RequestedSMS sms);
	
	RequestedSMS GetRequestedSMS();
	
	/**
	 * Shares its name with the SmsInfo class and fills the passed instance; the encoding argument
	 * is an int code whose values are not defined here.
	 */
	public void SmsInfo(String number, int encoding, SmsInfo smsInfo);
	
	void AbortAllCalls();

	// ILocalAccess
	
	void StartLocalAccessCall(String phoneNumber);

	/**
	 * The local access wizard flag and the default number each have a setter paired with a getter
	 * below.
	 */
	void SetLocalAccessWizardCompleted();
	
	void SetDefaultLocalAccessNumber(String phoneNumber);
	
	String GetDefaultLocalAccessNumber();
	
	boolean GetLocalAccessWizardCompleted();
}
