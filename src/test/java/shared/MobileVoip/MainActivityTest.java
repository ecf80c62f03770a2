/*
 * Drives MainActivity through Robolectric's activity controller to check the VCCB run it starts
 * and the Bluetooth button of its base class. connectHeadset sets the shadow default adapter to
 * enabled, with a connected headset profile. broadcast sends an intent and idles the main looper
 * so that registered receivers run before the asserts. Audio routing is read back from the
 * AudioManager service's SCO flag.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import shared.MobileVoip.BlueToothControlActivity.EButtonState;
import shared.MobileVoip.BlueToothControlActivity.EUserWishState;
import shared.MobileVoip.VCCBControl.EVCCBState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private final Application application = RuntimeEnvironment.getApplication();
	/**
	 * Read after each step to see whether SCO routing is on.
	 */
	private final AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);

	private static void connectHeadset()
	{
		// The static default adapter is controlled through its shadow, so the activity sees this
		// state when it is created afterwards.
		ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
		adapter.setEnabled(true);
		adapter.setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
	}

	private void broadcast(String action, String extra, int value)
	{
		application.sendBroadcast(new Intent(action).putExtra(extra, value));
		// Receivers are called on the main looper, so without idling it the asserts would run
		// before delivery.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startRunsTheVccbUntilDestroyed()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().resume();
		// Pins the target SDK level that these tests run against.
		assertEquals(34, controller.get().getApplicationInfo().targetSdkVersion);
		// Uses AppVCCBControlTest.broadcastStates, which keeps only VCCB state broadcasts and
		// clears the record before the destroy check.
		assertEquals(List.of(EVCCBState.Starting, EVCCBState.Started), AppVCCBControlTest.broadcastStates());

		// onDestroy stops the VCCB, which broadcasts Stopping then Stopped.
		controller.pause().destroy();
		assertEquals(List.of(EVCCBState.Stopping, EVCCBState.Stopped), AppVCCBControlTest.broadcastStates());
	}

	@Test
	public void resumeHidesTheButtonWithoutBluetooth()
	{
		// With Bluetooth unsupported, resume sets the button to Hide.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().resume().get();
		assertEquals(EButtonState.Hide, activity.getButtonState());
	}

	@Test
	public void resumeWithAHeadsetLeavesTheButtonInactiveAndBroadcastsIt()
	{
		connectHeadset();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().resume().get();
		// A headset with SCO still off gives Inactive, and the button change is the last broadcast
		// sent.
		assertEquals(EButtonState.Inactive, activity.getButtonState());
		List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
		assertEquals(BlueToothControlActivity.BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED, broadcasts.get(broadcasts.size() - 1).getAction());
	}

	@Test
	public void toggleRoutesScoWithAHeadset()
	{
		connectHeadset();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().resume().get();

		// The first toggle turns SCO on and makes the button Active; the second turns it off and
		// makes it Inactive again.
		activity.toggleBluetooth();
		assertTrue(audioManager.isBluetoothScoOn());
		assertEquals(EButtonState.Active, activity.getButtonState());

		activity.toggleBluetooth();
		assertFalse(audioManager.isBluetoothScoOn());
		assertEquals(EButtonState.Inactive, activity.getButtonState());
	}

	@Test
	public void toggleWithoutAHeadsetOpensTheSettingsAndTheWishResetsOnResume()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().resume();
		MainActivity activity = controller.get();

		// Without a headset the toggle records the wish BluetoothOn, makes the button NotClickable
		// and starts the Bluetooth settings screen.
		activity.toggleBluetooth();
		assertEquals(EButtonState.NotClickable, activity.getButtonState());
		assertEquals(EUserWishState.BluetoothOn, activity.GetBluetoothWantedState());
		assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		// A pause and resume cycle sets the wish back to BluetoothOff.
		controller.pause().resume();
		assertEquals(EUserWishState.BluetoothOff, activity.GetBluetoothWantedState());
	}

	@Test
	public void receiversMoveAudioBackToThePhone()
	{
		connectHeadset();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().resume().get();
		activity.toggleBluetooth();

		// These strings are the headset profile's connection-state broadcast, and 0 is
		// BluetoothProfile.STATE_DISCONNECTED; losing the headset turns SCO off and sets the
		// button Inactive.
		broadcast("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED", "android.bluetooth.profile.extra.STATE", 0);
		assertFalse(audioManager.isBluetoothScoOn());
		assertEquals(EButtonState.Inactive, activity.getButtonState());

		// An SCO connected broadcast alone sets the button Active; the disconnected one turns SCO
		// off and sets it Inactive.
		broadcast(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED, AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED);
		assertEquals(EButtonState.Active, activity.getButtonState());
		broadcast(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED, AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED);
		assertFalse(audioManager.isBluetoothScoOn());
		assertEquals(EButtonState.Inactive, activity.getButtonState());
	}
}
