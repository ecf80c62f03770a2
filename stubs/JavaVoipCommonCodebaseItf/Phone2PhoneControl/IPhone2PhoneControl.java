/* Stand-in for the native VoIP engine's Java interface (the VCCB); the engine itself is not part of this project. */
package JavaVoipCommonCodebaseItf.Phone2PhoneControl;

public interface IPhone2PhoneControl
{
	class CallInformation
	{
	}
}
