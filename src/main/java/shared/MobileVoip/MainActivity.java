package shared.MobileVoip;

import android.os.Bundle;

/**
 * The launcher: runs the VCCB while the activity lives, with the Bluetooth audio routing of its
 * base class.
 */
public class MainActivity extends BlueToothControlActivity
{
	private AppVCCBControl mVCCBControl;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mVCCBControl = new AppVCCBControl(this);
		// Started here and stopped in onDestroy, so each activity instance runs exactly one
		// Start/Stop cycle.
		mVCCBControl.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	@Override
	protected void onDestroy()
	{
		// Stop runs before super.onDestroy, while the activity is still intact.
		mVCCBControl.Stop();
		super.onDestroy();
	}
}
