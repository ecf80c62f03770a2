/* Stand-in for the native VoIP engine's Java interface (the VCCB); the engine itself is not part of this project. */
package JavaVoipCommonCodebaseItf.Chat;

public interface IStorage
{
}
