package shared.MobileVoip.debug;

import android.util.Log;

/**
 * Writes the app's milestones to the Android log under the tag "mobilevoip".
 */
public class Trace
{
	private static final Trace instance = new Trace();

	public static Trace getInstance()
	{
		return instance;
	}

	public void VccbInitialized()
	{
		// Uses the same tag as Debug, so both show under one log filter.
		Log.i("mobilevoip", "VCCB initialised");
	}
}
