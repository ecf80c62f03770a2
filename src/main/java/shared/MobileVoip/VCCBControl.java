/*
 * Declares how the component is started, stopped and asked for its current state, and defines the
 * EVCCBState values with fixed integer ids. Start takes every service interface it works with in
 * one call and returns a boolean, while GetVCCBState reports the lifecycle as one of five states,
 * Unstarted through Stopped.
 */
package shared.MobileVoip;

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

import java.security.InvalidParameterException;

/**
 * Controls the starting and stopping of the VCCB.
 */
public interface VCCBControl {
    /**
     * Broadcast key and value key for the state; as interface fields they are implicitly static
     * final, so the literal is shared by every user of the constant.
     */
    final static public String BROADCASTID_VCCB_STATE = "com.voipfiber.Value.VCCB_STATE";
    final static public String VALUE_CURRENT_VCCB_STATE = "com.voipfiber.Value.CURRENT_STATE";

    /**
     * Starts the VCCB
     */
    boolean Start(ICallControl _CallControl, IConnections _Connections,
                  IUserAlert _Alert, IConfigurationStorage _Configuration,
                  IMedia _Media, IUserAccount _UserAccount, IP2P _P2P,
                  IChat _Chat, IStorage _Storage, ICharge _Charge, IPhone2PhoneControl _IPhone2PhoneControl, ISms _ISms, ILocalAccess _iLocalAccess, ITest _iTest);

    boolean Stop();

    EVCCBState GetVCCBState();

    /**
     * Ids 0 to 4 follow declaration order, so getId equals ordinal for now.
     */
    public enum EVCCBState
    {
        Unstarted(0),
        Starting(1),
        Started(2),
        Stopping(3),
        Stopped(4);

        private final int id;

        private EVCCBState(int id){
            this.id = id;
        }

        public int getId(){
            return id;
        }

        /**
         * Inverse of getId: parse(2) returns Started. Any id outside 0 to 4, such as 5, throws
         * InvalidParameterException rather than returning null, so only ids produced by getId
         * should be passed.
         */
        public static EVCCBState parse(int id) {
            EVCCBState state = null; // Default
            switch (id) {
                case 0:
                    state = Unstarted;
                    break;
                case 1:
                    state = Starting;
                    break;
                case 2:
                    state = Started;
                    break;
                case 3:
                    state = Stopping;
                    break;
                case 4:
                    state = Stopped;
                    break;
                default:
                    throw new InvalidParameterException();
            }
            return state;
        }
    }
}
