/* Stand-in for the native VoIP engine's Java interface (the VCCB); the engine itself is not part of this project. */
package JavaVoipCommonCodebaseItf.UserAccount;

public class UserAccount
{
	public static class PhoneNumberInfo
	{
	}

	public static class PhoneInfo
	{
	}

	public enum EIssueType
	{
	}
}
