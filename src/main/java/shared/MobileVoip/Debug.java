package shared.MobileVoip;

import android.util.Log;

/**
 * Traces the app's own code to the Android log under the tag "mobilevoip".
 */
public class Debug
{
	private static final String TAG = "mobilevoip";

	/**
	 * Call this straight from the traced method; any helper in between shifts the stack frame at
	 * index 3 and names the helper instead.
	 */
	public static void EnterFunction()
	{
		Log.v(TAG, "enter " + callerName());
	}

	public static void ExitFunction()
	{
		Log.v(TAG, "exit " + callerName());
	}

	/**
	 * The text always goes through String.format, even with no args, so a literal percent sign
	 * must be written as %%. A null source throws.
	 */
	public static void Trace(Object source, String format, Object... args)
	{
		Log.d(TAG, source.getClass().getSimpleName() + ": " + String.format(format, args));
	}

	/**
	 * The method that called EnterFunction or ExitFunction: past getStackTrace, callerName and
	 * the Debug method itself.
	 */
	private static String callerName()
	{
		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		return caller.getClassName() + "." + caller.getMethodName();
	}
}
