/*
 * Checks AppVCCBControl's start and stop cycle under Robolectric by reading the VCCB state
 * broadcasts that the application records. A Stop before any Start, and a second Start, both
 * return false and broadcast nothing. Each real Start or Stop broadcasts its two states in order.
 * broadcastStates is also used by MainActivityTest, which reads the same broadcast record.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.MobileVoip.VCCBControl.EVCCBState;

@RunWith(RobolectricTestRunner.class)
public class AppVCCBControlTest
{
	/** The VCCB states broadcast since the last call, in order; clears the recorded broadcasts. */
	static List<EVCCBState> broadcastStates()
	{
		List<Intent> intents = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		List<EVCCBState> states = new ArrayList<EVCCBState>();
		for (Intent intent : intents)
		{
			if (VCCBControl.BROADCASTID_VCCB_STATE.equals(intent.getAction()))
			{
				// An intent without the state extra hands -1 to parse unchanged.
				states.add(EVCCBState.parse(intent.getIntExtra(VCCBControl.VALUE_CURRENT_VCCB_STATE, -1)));
			}
		}
		// Clearing makes the next call see only newer broadcasts; without it the asserts below
		// would also see the states broadcast by earlier steps.
		intents.clear();
		return states;
	}

	@Test
	public void startAndStopBroadcastEachStateOncePerCycle()
	{
		Application application = RuntimeEnvironment.getApplication();
		AppVCCBControl control = new AppVCCBControl(application);

		// Stopping a control that never started returns false, keeps Unstarted and sends no
		// broadcast.
		assertFalse(control.Stop());
		assertEquals(EVCCBState.Unstarted, control.GetVCCBState());
		assertTrue(broadcastStates().isEmpty());

		// Start accepts all fourteen interfaces as null here, returns true and broadcasts Starting
		// before Started.
		assertTrue(control.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null));
		assertEquals(List.of(EVCCBState.Starting, EVCCBState.Started), broadcastStates());
		assertEquals(EVCCBState.Started, control.GetVCCBState());

		// A second Start while Started returns false and changes nothing.
		assertFalse(control.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null));
		assertTrue(broadcastStates().isEmpty());

		assertTrue(control.Stop());
		assertEquals(List.of(EVCCBState.Stopping, EVCCBState.Stopped), broadcastStates());
		assertEquals(EVCCBState.Stopped, control.GetVCCBState());
		// EventDbs.instance is one static log shared by the whole process, so earlier tests may
		// have added entries; only the newest entry is checked.
		List<EventDbs.Event> events = EventDbs.instance.events;
		assertEquals("Voip base is Stopped", events.get(events.size() - 1).Text);
	}
}
