/*
 * Base activity that lets a subclass switch call audio between the phone and a connected Bluetooth
 * headset over SCO. The user's wish (m_eUserWishState) and the shown button state (m_eButtonState)
 * are kept apart. onResume derives the button from the wish and the headset connection, then
 * registers two receivers that reroute audio when the headset or the SCO link changes, and onPause
 * removes them. toggleBluetooth flips the wish and routes audio, opening the system Bluetooth
 * settings when no headset is connected. Button changes are announced by a broadcast with no
 * extras, so listeners read getButtonState.
 */
package shared.MobileVoip;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.security.InvalidParameterException;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
abstract public class BlueToothControlActivity
		extends MobileApplicationActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);

		// getDefaultAdapter can throw a RuntimeException. A null adapter makes onResume hide the
		// button and makes isBluetoothDeviceConnected return false.
		try
		{
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		}
		catch (RuntimeException e)
		{
			Log.e("mobilevoip", "", e);
			bluetoothAdapter = null;
		}
	}

	private AudioManager audioManager;
	private BluetoothAdapter bluetoothAdapter = null;

	/**
	 * The user's requested routing, separate from whether a headset is actually connected; the
	 * headset receiver reroutes audio only while this is BluetoothOn.
	 */
	EUserWishState m_eUserWishState = EUserWishState.BluetoothOff;

	public static final String BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED = "com.voipfiber.BroadCastId.BLUETOOTH_BUTTON_STATE_CHANGED";

	@Override
	protected void onResume()
	{
		super.onResume();

		// There are three outcomes. A connected headset with the wish On gives Active. A connected
		// headset with the wish Off gives Inactive. No headset gives Inactive and resets the wish
		// to Off, so a headset that connects later does not take the audio until the user toggles
		// again.
		if (bluetoothAdapter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			if (isBluetoothDeviceConnected() && (m_eUserWishState == EUserWishState.BluetoothOn))
			{
				m_eButtonState = EButtonState.Active;
			}
			else
			{
				if (isBluetoothDeviceConnected())
				{
					m_eButtonState = EButtonState.Inactive;
				}
				else
				{
					m_eButtonState = EButtonState.Inactive;
					m_eUserWishState = EUserWishState.BluetoothOff;
				}
			}

			// Both receivers are registered together, and a non-null mBluetoothPickerReceiver
			// marks that they are; onPause relies on this to unregister them as a pair.
			mBluetoothPickerReceiver = new BluetoothConnectActivityReceiver();
			registerReceiver(mBluetoothPickerReceiver, new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
			registerReceiver(mediaStateReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));
		}
		else
		{
			// Without an adapter no receivers are registered, and the null receiver tells onPause
			// to skip unregistering.
			m_eButtonState = EButtonState.Hide;
			m_eUserWishState = EUserWishState.BluetoothOff;
			mBluetoothPickerReceiver = null;
		}

		// Sent on every resume, including the hidden case, so listeners refresh their button.
		broadCastButtonState();
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		if (mBluetoothPickerReceiver != null)
		{
			unregisterReceiver(mBluetoothPickerReceiver);
			unregisterReceiver(mediaStateReceiver);
			mBluetoothPickerReceiver = null;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	public class BluetoothConnectActivityReceiver
			extends
				BroadcastReceiver
	{
		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();

			if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action))
			{
				if (m_eUserWishState == EUserWishState.BluetoothOn)
				{
					// A missing extra defaults to disconnected, which routes audio back to the
					// phone.
					int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);

					if (state == BluetoothProfile.STATE_CONNECTED)
					{
						routeAudioBlueTooth();
					}

					if ((state == BluetoothProfile.STATE_DISCONNECTING) || (state == BluetoothProfile.STATE_DISCONNECTED))
					{
						routeAudioPhone();
					}
				}
			}

		}
	}

	BluetoothConnectActivityReceiver mBluetoothPickerReceiver = null;

	/**
	 * Returns true only when an adapter exists, is enabled and reports the headset profile as
	 * connected; any exception from the query counts as not connected.
	 */
	public boolean isBluetoothDeviceConnected()
	{
		boolean retval = false;

		if (bluetoothAdapter != null)
		{
			if (bluetoothAdapter.isEnabled())
			{
				try
				{
					// Allowed values:
					// BluetoothAdapter.STATE_DISCONNECTED
					// BluetoothAdapter.STATE_CONNECTING
					// BluetoothAdapter.STATE_CONNECTED
					// BluetoothAdapter.STATE_DISCONNECTING

					retval = (bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothAdapter.STATE_CONNECTED);
				}
				catch (Exception e)
				{
					retval = false;
				}
			}
		}

		return retval;
	}

	public EUserWishState GetBluetoothWantedState()
	{
		return m_eUserWishState;
	}

	/**
	 * The wish is flipped before routing, so the receivers already see the new value. Turning off
	 * always routes to the phone; turning on asks for Bluetooth routing.
	 */
	public void toggleBluetooth()
	{
		switch (m_eUserWishState)
		{
		case BluetoothOn:
			m_eUserWishState = EUserWishState.BluetoothOff;
			routeAudioPhone();
			break;

		case BluetoothOff:
			m_eUserWishState = EUserWishState.BluetoothOn;
			routeAudioBluetoothRequest();
			break;

		}
	}

	public void routeAudioBluetoothRequest()
	{
		if (isBluetoothDeviceConnected())
		{
			// Aansturen audio, device is al ad.
			routeAudioBlueTooth();
		}
		else
		{
			try
			{
				// With no headset yet, the button becomes NotClickable and the system Bluetooth
				// settings open so the user can connect one. When called from toggleBluetooth the
				// wish is already On, so the headset receiver routes audio once the connection
				// arrives.
				m_eButtonState = EButtonState.NotClickable;

				Intent intentBluetooth = new Intent();
				intentBluetooth.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);

				startActivity(intentBluetooth);
			}
			catch (Throwable t)
			{
				Log.e("mobilevoip", "", t);
			}
		}
	}


	/**
	 * Does nothing unless a headset is connected, so an SCO-connected event without a headset
	 * leaves the routing and the button unchanged.
	 */
	private void routeAudioBlueTooth()
	{
		if (isBluetoothDeviceConnected())
		{
			audioManager.setBluetoothScoOn(true);
			audioManager.startBluetoothSco();

			m_eButtonState = EButtonState.Active;
		}
	}

	/**
	 * Leaves the wish untouched, so while the wish is still On a later headset connection routes
	 * audio back to Bluetooth.
	 */
	public void routeAudioPhone()
	{
		audioManager.setBluetoothScoOn(false);
		audioManager.stopBluetoothSco();
		m_eButtonState = EButtonState.Inactive;

		broadCastButtonState();
	}

	private BroadcastReceiver mediaStateReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if (AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED.equals(action))
			{
				// -1 marks a missing extra. Like any other SCO state besides connected and
				// disconnected, it matches neither branch and is ignored.
				int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
				if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED)
					routeAudioBlueTooth();
				else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED)
					routeAudioPhone();
			}
		}
	};

	public enum EButtonState
	{
		Inactive(0), Active(1), NotClickable(2), Hide(3);

		private final int id;

		EButtonState(int value)
		{
			this.id = value;
		}

		public int getId()
		{
			return id;
		}

		/**
		 * Inverse of getId; any value outside 0 to 3 throws InvalidParameterException.
		 */
		public static EButtonState parse(int value)
		{
			EButtonState retval;

			switch (value)
			{
			case 0:
				retval = Inactive;
				break;
			case 1:
				retval = Active;
				break;
			case 2:
				retval = NotClickable;
				break;
			case 3:
				retval = Hide;
				break;
			default:
				// De ontvangen integer is niet bekend binnen de definitie van deze enum.
				throw new InvalidParameterException();
			}

			return retval;
		}
	}

	private EButtonState m_eButtonState = EButtonState.Hide;

	public EButtonState getButtonState()
	{
		return m_eButtonState;
	}

	void broadCastButtonState()
	{
		Intent iIntent = new Intent(BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED);
		this.sendBroadcast(iIntent);
	}

	public enum EUserWishState
	{
		/**
		 * BluetoothOn has id 0 and BluetoothOff has id 1, so the ids must not be read as booleans.
		 */
		BluetoothOn(0), BluetoothOff(1);

		private final int id;

		EUserWishState(int value)
		{
			this.id = value;
		}

		public int getId()
		{
			return id;
		}

		public static EUserWishState parse(int value)
		{
			EUserWishState retval;

			switch (value)
			{
			case 0:
				retval = BluetoothOn;
				break;
			case 1:
				retval = BluetoothOff;
				break;
			default:
				// De ontvangen integer is niet bekend binnen de definitie van deze enum.
				throw new InvalidParameterException();
			}

			return retval;
		}
	}

}
