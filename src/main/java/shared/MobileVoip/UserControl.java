/*
 * Declares the contract for user-facing account work: sign-in, account creation with code
 * validation, phone verification by text or call, balance and caller ID, credit purchase,
 * feedback, alerts, banners and SIP login. UserControl inherits IUserAccount and IUserAlert, and
 * adds string keys, query and action methods and nested state types. Several enums carry a fixed
 * integer id with getId and a static parse that maps the id back, so a state can be passed around
 * as a plain int. Request interfaces such as VerificationRequest, BuyCreditRequest and
 * SubmitFeedbackRequest expose their progress through a State or result getter, while plain holder
 * classes carry alert, balance, provider and phone data.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.ConfigurationStorage.IConfigurationStorage;
import JavaVoipCommonCodebaseItf.UserAccount.IUserAccount;
import JavaVoipCommonCodebaseItf.UserAccount.UserAccount;
import JavaVoipCommonCodebaseItf.UserAlert.IUserAlert;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * Every field declared here is implicitly public static final and every nested type is implicitly
 * static, so the keys, enums and holder classes are reached as UserControl.Name without any
 * instance of an implementation.
 */
public interface UserControl extends IUserAccount, IUserAlert {
    /**
     * The BROADCASTID_ and VALUE_ strings are plain constant keys. Code that matches on them
     * compares the exact literal, so editing one literal changes the key for every user of that
     * constant at once, and anything holding a copied literal stops matching.
     */
    public final static String BROADCASTID_BANNER_CONTROL_UPDATE = "com.voipfiber.BANNER_CONTROL_UPDATE";
    public final static String BROADCASTID_CURRENT_ACCOUNT_INFO = "com.voipfiber.BroadCastId.CURRENT_ACCOUNT_INFO";
    public final static String VALUE_CURRENT_ACCOUNT_INFO_USERNAME = "com.voipfiber.Value.CURRENT_ACCOUNT_INFO_USERNAME";
    public final static String VALUE_CURRENT_ACCOUNT_INFO_PASSWORD = "com.voipfiber.Value.CURRENT_ACCOUNT_INFO_PASSWORD";

    /**
     * These keys use a different literal prefix from the ones above, so code must refer to the
     * constant rather than rebuild a key from a shared pattern.
     */
    public final static String BROADCASTID_REGISTRATION_STATE = "finarea.Scydo.BroadCastId.REGISTRATION";
    public final static String VALUE_REGISTRATION_STATE = "finarea.Scydo.Value.REGISTRATION_STATE";
    public final static String VALUE_REGISTRATION_RESULT = "finarea.Scydo.Value.REGISTRATION_RESULT";
    public final static String VALUE_REGISTRATION_ERROR = "finarea.Scydo.Value.REGISTRATION_ERROR";

    public final static String BROADCASTID_CREATION_STATE = "com.voipfiber.BroadCastId.CREATION";
    public final static String VALUE_CREATION_TO_STATE = "com.voipfiber.Value.CREATION_TO_STATE";
    public final static String VALUE_CREATION_FROM_STATE = "com.voipfiber.Value.CREATION_FROM_STATE";
    /**
     * Declared public static final in a different word order from the lines around it, which makes
     * no difference inside an interface.
     */
    public static final String BROADCASTID_VALIDATION_REQUEST_UPDATE = "com.voipfiber.BroadCastId.VALIDATION_REQUEST_UPDATE";
    public static final String VALUE_VALIDATION_TYPE = "com.voipfiber.Value.VALIDATION_TYPE";
    public final static String VALUE_NEW_VALIDATE_CODE_REQUEST_RESULT = "com.voipfiber.Value.VALUE_NEW_VALIDATE_CODE_REQUEST_RESULT";

    public final static String BROADCASTID_VERIFICATION_REQUEST_UPDATE = "com.voipfiber.BroadCastId.VERIFICATION_REQUEST_UPDATE";
    public final static String VALUE_VERIFICATION_PHONENR = "com.voipfiber.Value.VERIFICATION_PHONENR";
    public final static String VALUE_VERIFICATION_RESULT_CODE = "com.voipfiber.Value.VERIFICATION_RESULT_CODE";

    public final static String BROADCASTID_VERIFICATION_STATE = "finarea.Scydo.BroadCastId.VERIFICATION";
    public final static String VALUE_VERIFICATION_STATE = "finarea.Scydo.Value.VERIFICATION_STATE";
    public final static String VALUE_VERIFICATION_RESULT = "finarea.Scydo.Value.VERIFICATION_RESULT";

    public final static String BROADCASTID_USERBALANCE_INFORMATION = "finarea.Scydo.BroadCastId.USERBALANCE_INFORMATION";
    public final static String VALUE_USERBALANCE_INFORMATION = "finarea.Scydo.Value.USERBALANCE_INFORMATION";

    public final static String BROADCASTID_PROVIDER_LIST_STATE = "com.voipfiber.BroadCastId.PROVIDER_LIST_STATE";
    public final static String BROADCASTID_SIP_PROVIDERS_UPDATE = "com.voipfiber.BroadCastId.SIP_PROVIDERS_UPDATE";

    public final static String VALUE_PROVIDER_LIST_STATE = "com.voipfiber.Value.PROVIDER_LIST_STATE";

    public final static String BROADCASTID_PHONE_VERIFICATION_UPDATE = "com.voipfiber.BroadCastId.PHONE_VERIFICATION_UPDATE";
    public final static String BROADCASTID_PHONE_VERIFICATION_CODE = "com.voipfiber.BroadCastId.PHONE_VERIFICATION_CODE";
    public final static String BROADCASTID_PHONE_VERIFICATION_CODE_RESULT = "com.voipfiber.BroadCastId.PHONE_VERIFICATION_CODE_RESULT";
    public final static String BROADCASTID_PHONE_VERIFICATION_ERROR = "com.voipfiber.BroadCastId.PHONE_VERIFICATION_ERROR";
    public final static String BROADCASTID_BUY_CREDIT_UPDATE = "com.voipfiber.BroadCastId.BUY_CREDIT_UPDATE";
    public final static String BROADCASTID_SUBMIT_FEEDBACK_UPDATE = "com.voipfiber.BroadCastId.SUBMIT_FEEDBACK_UPDATE";
    public final static String BROADCASTID_CURRENT_USER_STATE = "com.voipfiber.BroadCastId.CURRENT_USER_STATE";
    /**
     * The three dialog and toast ids and the two toast values below follow yet another literal
     * prefix, so they too must be referenced by constant.
     */
    public final static String BROADCASTID_ALERTDIALOG = "finarea.MobileApplication.Value.ALERTDIALOG";
    public final static String BROADCASTID_LISTVIEWDIALOG = "finarea.MobileApplication.Value.LISTVIEWDIALOG";
    public final static String BROADCASTID_POPUP_TOAST = "finarea.MobileApplication.Value.POPUP_TOAST";
    public final static String BROADCASTID_UI_STATE = "com.voipfiber.BroadCastId.UI_STATE";
    public final static String VALUE_POPUP_TOAST_TEXT = "finarea.MobileApplication.Value.POPUP_TOAST_TEXT";
    public final static String VALUE_POPUP_TOAST_DURATION = "finarea.MobileApplication.Value.POPUP_TOAST_DURATION";
    public final static String VALUE_ALERTDIALOG_ID = "finarea.MobileApplication.Value.ALERTDIALOG_ID";
    public final static String VALUE_CURRENT_USER_STATE = "com.voipfiber.Value.CURRENT_USER_STATE";
    public final static String VALUE_PHONE_VERIFICATION_PHONENR = "com.voipfiber.Value.PHONE_VERIFICATION_PHONENR";
    public final static String VALUE_PHONE_VERIFICATION_PHONETYPE = "com.voipfiber.Value.PHONE_VERIFICATION_PHONETYPE";
    public final static String VALUE_PHONE_VERIFICATION_RESULT = "com.voipfiber.Value.PHONE_VERIFICATION_RESULT";
    public final static String VALUE_PHONE_VERIFICATION_ERROR = "com.voipfiber.Value.PHONE_VERIFICATION_ERROR";
    public final static String VALUE_PHONE_VERIFICATION_ERROR_DESCRIPTION = "com.voipfiber.Value.PHONE_VERIFICATION_ERROR_DESCRIPTION";
    public final static String VALUE_PHONE_VERIFICATION_TYPE = "com.voipfiber.Value.PHONE_VERIFICATION_TYPE";

    ECreationState GetCreationState();

    boolean UserShouldProvideCredentials();
    void SetCurrentAccountInfo(IUserAccount.UserAccountInfo _UserAccountInfo);
    IUserAccount.UserAccountInfo GetCurrentAccountInfo();
    IUserAccount.UserState GetCurrentUserState();
    IUserAccount.RegistrationResult GetRegistrationState();
    UserBalance GetUserBalance();
    String GetCurrencySymbol();
    ArrayList<String> GetLocalAccessPhoneNumbers();
    ArrayList<String> GetCallBackPhoneNumbers();
    UserAccount.PhoneNumberInfo GetPhoneNumberInfo();
    String[] GetSIPProviders();

    VerificationRequest GetLastValidationRequest();
    VerificationRequest GetLastVerificationRequest();

    int StartSignIn(String desiredAlias);

    int RequestNewVerificationCode();
    int CheckVerificationCode(String sValidationCode);

    Alert GetAlert(int alertId);
    void ShowAlertDialog(String title, String message, Alert.Button positiveButton, Alert.Button negativeButton);

    UserInterfaceState getUIState();

    boolean ShowBuyCreditDialog();
    void ValidationCancelled();
    /**
     * Two overloads; the second also receives a Denial, and because Denial's fields are public and
     * mutable, an implementation is able to write into the object it is given.
     */
    boolean IsUserPermittedTo(EPermission ePermission);
    boolean IsUserPermittedTo(EPermission ePermission, Denial denial);
    int SetPhoneNumbers(UserAccount.PhoneInfo[] PhoneInfos);
    int SetCallerId(String number, boolean hidden);
    String GetCallerId();
    boolean SendInvitationEMail(String emailAddress);
    boolean SendInvitationSMS(String internationalGsmNumber);
    void StartBuyCredit();
    BuyCreditRequest GetBuyCredit();
    SubmitFeedbackRequest GetFeedback();
    void SubmitFeedback(String description, UserAccount.EIssueType issueType, String email);

    void OpenWebsite();

    VerificationRequest StartNarratorRequest(String phoneNumber);
    VerificationRequest StartSmsRequest(String phoneNumber);
    VerificationRequest StartValidateRequest(String internationaltest, String SignUpCode);
    int GetMobileTopUpUrl(IGetUrl listener, String phoneNumber);

    void onSmsReceived(String string);

    boolean SetChangedUserAccount(String password, String firstname, String lastname, String email, int countryCode, String phoneNumber, int phoneType);

    IConfigurationStorage.ApplicationType GetApplicationType();

    Banner getCurrentBanner();
    String getAdMobPublisherId();

    /**
     * Ids 0, 1 and 2 follow declaration order, so for this enum getId equals ordinal; keep that in
     * mind if a constant is ever inserted, because parse maps ids and not ordinals.
     */
    enum EProviderListState
    {
        Idle(0),
        Receiving(1),
        Received(2);

        private final int id;

        private EProviderListState(int id){
            this.id = id;
        }

        public int getId(){
            return id;
        }

        /**
         * Inverse of getId: 0, 1 and 2 give Idle, Receiving and Received. Any other id, for
         * example 3 or -1, falls to the default branch and throws InvalidParameterException, so
         * this parse never returns null and callers must pass only ids produced by getId.
         */
        public static EProviderListState parse(int id) {
            EProviderListState state = null; // Default
            switch (id) {
                case 0:
                    state = Idle;
                    break;
                case 1:
                    state = Receiving;
                    break;
                case 2:
                    state = Received;
                    break;
                default:
                    throw new InvalidParameterException();
            }
            return state;
        }
    }

    /**
     * No explicit ids here, so only the name or ordinal identifies a value; inserting a constant
     * in the middle shifts the ordinal of every constant after it.
     */
    enum EPermission
    {
        LogIn,
        LogOut,
        ManageCallerId,
        BuyCredit,
        ForgotPassword,
        CreateUser,
        SendMessage,
        CallVoip,
        CallBack,
        LocalAccess,
        ViewVOIPContacts,
        SendInvitations,
        ForgotUsername
    }

    /**
     * Holds three message texts as public mutable fields with no validation.
     */
    public class Denial {
        public String YouCannotDoThatBecauseReason;
        public String PleaseSuggestion;
        public String WeAreTryingToAction;

        /**
         * The argument order is action, reason, suggestion, which differs from the field
         * declaration order; since all three are Strings, swapping two arguments compiles and
         * silently mislabels the texts.
         */
        public Denial(String _WeAreTryingToAction, String _YouCannotDoThatBecauseReason, String _Suggestion)
        {
            YouCannotDoThatBecauseReason = _YouCannotDoThatBecauseReason;
            PleaseSuggestion = _Suggestion;
            WeAreTryingToAction = _WeAreTryingToAction;
        }

        /**
         * Leaves all three fields null until something assigns them.
         */
        public Denial()
        {

        }
    }

    /**
     * Ids 0 through 5 follow declaration order, from Idle through Created.
     */
    public enum ECreationState
    {
        Idle(0),
        Creating(1),
        Asking_Validate_Code(2),
        Wait_Request_New_Validate_Code_Result(3),
        Validating(4),
        Created(5);

        private final int id;

        private ECreationState(int id){
            this.id = id;
        }

        public int getId(){
            return id;
        }

        /**
         * Explicit cases cover 0 to 5: parse(3) returns Wait_Request_New_Validate_Code_Result and
         * parse(5) returns Created. Any id outside that range, such as 6, throws
         * InvalidParameterException, so adding a new state also needs a new case here or parsing
         * its id will throw.
         */
        public static ECreationState parse(int id) {
            ECreationState state = null; // Default
            switch (id) {
                case 0:
                    state = Idle;
                    break;
                case 1:
                    state = Creating;
                    break;
                case 2:
                    state = Asking_Validate_Code;
                    break;
                case 3:
                    state = Wait_Request_New_Validate_Code_Result;
                    break;
                case 4:
                    state = Validating;
                    break;
                case 5:
                    state = Created;
                    break;
                default:
                    throw new InvalidParameterException();
            }
            return state;
        }
    };

    /**
     * The callback type taken by GetMobileTopUpUrl, with one method for failure and one that
     * receives the resulting URL string.
     */
    interface IGetUrl
    {
        void IGetUrlFailed();
        void IGetUrlSuccess(String Url);
    }

    /**
     * Read-only view of one phone verification: the phone info, the last code given, a running
     * count of invalid codes and the current PhoneVerificationState.
     */
    interface PhoneVerification
    {
        UserAccount.PhoneInfo GetPhoneInfo();
        String GetProvidedCode();
        int GetTotalInvalidCodesProvided();
        PhoneVerificationState GetState();
        int GetVerificationType();
    }

    /**
     * Ids 0 to 4 follow declaration order, from Unspecified to Finished.
     */
    enum PhoneVerificationState
    {
        Unspecified(0),

        VerificationRequested(1),
        PromptingForCode(2),
        VerifyingCode(3),


        Finished(4);

        private final int id;

        private PhoneVerificationState(int id){
            this.id = id;
        }

        public int getId(){
            return id;
        }

        /**
         * There is no default branch here, unlike EProviderListState.parse: an id outside 0 to 4,
         * such as 5, leaves state null and null is returned, so callers must check for null
         * instead of catching an exception.
         */
        public static PhoneVerificationState parse(int id) {
            PhoneVerificationState state = null; // Default
            switch (id) {
                case 0:
                    state = Unspecified;
                    break;
                case 1:
                    state = VerificationRequested;
                    break;
                case 2:
                    state = PromptingForCode;
                    break;
                case 3:
                    state = VerifyingCode;
                    break;
                case 4:
                    state = Finished;
                    break;
            }
            return state;
        }
    };

    /**
     * Four states from Idle to Error, plus Cancel and a flag read by WasUserNotified and set by
     * SetUserNotified.
     */
    interface SubmitFeedbackRequest {
        enum State
        {
            Idle,
            WaitResponse,
            Submitted,
            Error
        }
        void Cancel();
        SubmitFeedbackRequest.State GetState();
        boolean WasUserNotified();
        void SetUserNotified();
    }

    /**
     * State values run from Idle through product selection and purchase to PurchaseOk or
     * PurchaseFailed, with Error and Cancelled as separate outcomes; the enum has no explicit ids,
     * so only names and ordinals identify them.
     */
    interface BuyCreditRequest {
        enum State {
            Idle,

            ResolvingBillingSupported,
            RequestingProductsList,
            SelectProduct,
            InAppBillingNotPossible,
            CheckingProductAllowed,
            RequestingPurchase,
            PurchaseOk,
            PurchaseFailed,

            Error,
            Cancelled
        };

        void SelectProduct(int iIndex);
        State GetState();
        void Cancel();
        boolean IsBusy();
        boolean IsFinished();
        boolean WasUserNotified();
        void SetUserNotified();
        boolean IsCancelled();
        InAppProduct[] AllowedProducts();

        boolean CanBuyInApp();
        String GetReason();
        boolean ShouldOpenWebsite();
        boolean ShouldSelectInAppProduct();
    }

    interface InAppProduct {
        String GetId();
        int GetAmountInCents();
    }

    /**
     * getType returns one of three Type values, and None is one of them, so callers must handle a
     * banner that has no content type.
     */
    interface Banner
    {
        enum Type
        {
            ThirdParty,
            WebClient,
            None
        }

        interface WebClientData
        {
            String getWebContent();
            String getBaseUrl();
        }
        Type getType();
        boolean isVisible();
        WebClientData getWebClientData();
        String getThirdPartyExtraValue(String value);
    }

    /**
     * Public mutable fields; the constructor stores the four references exactly as passed, and
     * either button argument may be null, since nothing checks them.
     */
    class Alert {
        public String Title;
        public String Message;
        public Button PositiveButton;
        public Button NegativeButton;

        public Alert(String _Title, String _Message, Button _PositiveButton, Button _NegativeButton) {
            this.Title = _Title;
            this.Message = _Message;
            this.PositiveButton = _PositiveButton;
            this.NegativeButton = _NegativeButton;
        }

        /**
         * Title and Listener have package access, so only code inside shared.MobileVoip can read
         * them.
         */
        public static class Button {
            String Title;
            DialogInterface.OnClickListener Listener;

            public Button(String _Title, DialogInterface.OnClickListener _Listener) {
                this.Title = _Title;
                this.Listener = _Listener;
            }
        }
    }

    /**
     * Adapter uses the raw ArrayAdapter type, so item type checks happen only at run time;
     * Listner, spelled as it stands, has package access like the button fields above.
     */
    class Alert_ListView {
        public String Title;
        public ArrayAdapter Adapter;
        AdapterView.OnItemClickListener Listner;

        public Alert_ListView(String _Title, ArrayAdapter _Adapter, AdapterView.OnItemClickListener _Listner) {
            this.Title = _Title;
            this.Adapter = _Adapter;
            this.Listner = _Listner;
        }
    }


    /**
     * Besides the screen state, exposes the SIP connection settings (provider, server, port,
     * username, password, proxy) as a read-only snapshot.
     */
    interface UserInterfaceState
    {
        enum UIState
        {
            LoginScreen,
            FullApp,
            NotifyingInFullApp
        };
        UIState getUIState();
        String getNotificationBar();
        boolean isLoginButtonEnabled();
        String getProvider();
        int getPort();
        String getSipServer();
        String getUsername();
        String getPassword();
        String getProxy();

        boolean allowedToRedraw();
        String getBlockingNotification();
    }

    /**
     * The constructor sets only the click handler: BalanceTooLow starts false and
     * FormatedUserBalance starts null until the creator assigns them.
     */
    class UserBalance
    {
        public interface OnClickHandler
        {
            boolean onClicked();
        }

        public boolean BalanceTooLow;
        public String FormatedUserBalance;
        public OnClickHandler OnClickHandler;
        public UserBalance(OnClickHandler ocf)
        {
            OnClickHandler = ocf;
        }
    }

    /**
     * All fields are public and start as null or 0 until set; there is no constructor besides the
     * implicit one.
     */
    class CProvider implements Comparable<CProvider> {
        public String sDescription;
        public int iProduct;
        public int iBrand;
        public int iWxxProduct;

        @Override
        public int compareTo(CProvider o) {
            // A null argument returns 1, so this provider compares greater and null sorts first.
            // Otherwise descriptions compare ignoring case: "alpha" against "Beta" is negative,
            // and "Beta" against "beta" is 0. Both descriptions must be non-null, as a null on
            // either side throws NullPointerException.
            return (o == null) ? 1 : sDescription.compareToIgnoreCase(o.sDescription);
        }

        /**
         * Returns the description, so anything that renders objects by toString shows it; the
         * result is null if sDescription was never set.
         */
        public String toString() {
            return sDescription;
        }
    }

    /**
     * Constructor argument order is type, number, verified, while the fields assigned are Number
     * first, then Type; all are public and mutable.
     */
    class PhoneNumber
    {
        public String Type;
        public String Number;
        public boolean Verified;

        public PhoneNumber(String _type, String _number, boolean _verified)
        {
            this.Number = _number;
            this.Type = _type;
            this.Verified = _verified;
        }
    }
    /**
     * Describes one text, call or validate request; getResultCode carries the detailed outcome
     * beyond isSuccess.
     */
    interface VerificationRequest {
        enum Type
        {
            Text(0),
            PhoneCall(1),
            Validate(2);

            private final int id;

            private Type(int id){
                this.id = id;
            }

            public int getId(){
                return id;
            }

            /**
             * Ids 0 to 2 give Text, PhoneCall and Validate; with no default branch, any other id
             * such as 3 returns null.
             */
            public static Type parse(int id) {
                Type type = null; // Default
                switch (id) {
                    case 0:
                        type = Text;
                        break;
                    case 1:
                        type = PhoneCall;
                        break;
                    case 2:
                        type = Validate;
                        break;
                }
                return type;
            }
        };

        /**
         * Ids are grouped in ranges rather than counted: 0 to 3 general, 100 to 108 account
         * checks, 1000 to 1004 call results with 1001 unused, 10000 to 10001 text results, and
         * 100000 for an invalid validation code.
         */
        enum ResultCode
        {
            rcUnknown(0),
            rcSuccess(1),
            rcSystemError(2),
            rcAlreadyVerified(3),
            rcAccountCliInBlockedPrefixes(100),
            rcAccountCliInBnrFraudBlock(101),
            rcAccountCliInBlockedPRSPrefixes(102),
            rcAccountCliInvalidNumber(103),
            rcAccountCliVelocityExceeded(104),
            rcAccountUsernameVelocityExceeded(105),
            rcAccountLockVelocityExceeded(106),
            rcAccountFraudDetectionByHitList(107),
            rcAccountCliInGmsBlockedPrefixes(108),

            rcNarratorFailedToStartCall(1000),
            rcNarratorConnectedNoCodePlayed(1002),
            rcNarratorNoAnswer(1003),
            rcNarratorBusy(1004),

            rcSmsNotMobileNumber(10000),
            rcSmsFailed(10001),

            rcValidateInvalidCode(100000);

            private final int id;

            private ResultCode(int id){
                this.id = id;
            }

            public int getId(){
                return id;
            }

            /**
             * Each id has its own case because ids are not ordinals: rcAccountCliInBlockedPrefixes
             * has ordinal 4 but id 100. An id with no case, such as 1001 or 4, leaves resultCode
             * null and null is returned, so a new constant needs both an id and a matching case.
             */
            public static ResultCode parse(int id) {
                ResultCode resultCode = null; // Default
                switch (id) {
                    case 0:
                        resultCode = rcUnknown;
                        break;
                    case 1:
                        resultCode = rcSuccess;
                        break;
                    case 2:
                        resultCode = rcSystemError;
                        break;
                    case 3:
                        resultCode = rcAlreadyVerified;
                        break;
                    case 100:
                        resultCode = rcAccountCliInBlockedPrefixes;
                        break;
                    case 101:
                        resultCode = rcAccountCliInBnrFraudBlock;
                        break;
                    case 102:
                        resultCode = rcAccountCliInBlockedPRSPrefixes;
                        break;
                    case 103:
                        resultCode = rcAccountCliInvalidNumber;
                        break;
                    case 104:
                        resultCode = rcAccountCliVelocityExceeded;
                        break;
                    case 105:
                        resultCode = rcAccountUsernameVelocityExceeded;
                        break;
                    case 106:
                        resultCode = rcAccountLockVelocityExceeded;
                        break;
                    case 107:
                        resultCode = rcAccountFraudDetectionByHitList;
                        break;
                    case 108:
                        resultCode = rcAccountCliInGmsBlockedPrefixes;
                        break;
                    case 1000:
                        resultCode = rcNarratorFailedToStartCall;
                        break;
                    case 1002:
                        resultCode = rcNarratorConnectedNoCodePlayed;
                        break;
                    case 1003:
                        resultCode = rcNarratorNoAnswer;
                        break;
                    case 1004:
                        resultCode = rcNarratorBusy;
                        break;
                    case 10000:
                        resultCode = rcSmsNotMobileNumber;
                        break;
                    case 10001:
                        resultCode = rcSmsFailed;
                        break;
                    case 100000:
                        resultCode = rcValidateInvalidCode;
                        break;
                }
                return resultCode;
            }
        };

        boolean isFinished();
        String getPhoneNumber();
        boolean isSuccess();
        ResultCode getResultCode();
        Type getType();
    }

    /**
     * Single callback receiving the request object, so the listener reads its outcome through
     * isSuccess or getResultCode.
     */
    interface VerificationRequestListener
    {
        void OnFinished(VerificationRequest request);
    }

    void RequestExit();
    void SignOut();
    void SipUserLogoff();

    void SIPUserLogin(String _Username, String _Password, String _Providername,
            String _Domain, String _Proxy, int _Port);
    void PopupToast(String Title, int Duration);

    boolean authorisedAction(UserControl.EPermission Action, Runnable action);
}
