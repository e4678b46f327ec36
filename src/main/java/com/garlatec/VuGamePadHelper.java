package com.garlatec;

import android.app.Activity;
import android.util.Log;
import android.view.InputDevice;

import com.bda.controller.Controller;
import com.bda.controller.ControllerListener;
import com.bda.controller.KeyEvent;
import com.bda.controller.MotionEvent;
import com.bda.controller.StateEvent;

public class VuGamePadHelper implements ControllerListener
{
	// Singleton
	private static VuGamePadHelper sharedInstance = new VuGamePadHelper();
	public static VuGamePadHelper getInstance() { return sharedInstance; }
	
	// Activity.
	private Activity activity             = null;
	
	// MOGA controller object.
	private Controller controller         = null;

	/**
	 * Call this before any other method. Lifecycle calls check controller for null, but initialize
	 * is what creates it.
	 */
	public void initialize(Activity activity)
	{
		// Cache activity pointer.
		this.activity = activity;
		
		// Initialize MOGA controller object.
		controller = Controller.getInstance(activity);
		controller.init();
		controller.setListener(this, null);

		// If already connected (connection state == connected), send event to c++
		if (controller.getState(1) == 1)
		{
			// The listener only reports later changes, so a controller that was already connected
			// is announced here.
			onMogaConnected();
		}
	}
	
	// Query whether controller is connected
	public boolean isDeviceConnected(int deviceId)
	{
		// This is the fixed id that onKeyEvent and onMotionEvent pass for every MOGA event, so it
		// always counts as connected.
		if (deviceId == 0x12345678)
			return true;

		for (int i = 0; i < InputDevice.getDeviceIds().length; i++)
		{
			if (InputDevice.getDeviceIds()[i] == deviceId)
				return true;
		}
		return false;
	}
	
	// Play effect - not implemented
	public void playMogaEffect(int id)
	{
	}
	
	// Pause
	public void onPause()
	{
		if (controller != null)
		{
			controller.onPause();
		}
	}
	
	// Resume
	public void onResume()
	{
		if (controller != null)
		{
			controller.onResume();
		}
	}
	
	// Destroy
	public void onDestroy()
	{
		if (controller != null)
		{
			controller.exit();
			// Clearing the reference turns later onPause, onResume and onDestroy calls into
			// no-ops.
			controller = null;
		}
	}
	
	// Native methods.
	native public static void onMogaConnected();
	native public static void onMogaButtonEvent(int deviceId, int button, boolean bDown);
	native public static void onMogaAxisEvent(int deviceId, float xAxis, float yAxis, float zAxis, float RzAxis, float leftTriggerAxis, float rightTriggerAxis);
	
	// Receive key event.
	@Override public void onKeyEvent(KeyEvent event)
	{
		// Action 0 is key down, so bDown is false for every other action.
		boolean bDown = (event.getAction() == 0);

		int keyCode = event.getKeyCode();
		Log.i("GamePad", "onKeyEvent " + keyCode + " " + bDown);
		
		int gamepadButton = -1;
		// Key codes 0..18 and 23..95 fall through and send nothing.
		if (keyCode >= 96)
		{
			// Buttons from button A onwards
			gamepadButton = keyCode - 96;
			onMogaButtonEvent(0x12345678, gamepadButton, bDown);
		}
		else if (keyCode >= 19 && keyCode <= 22)
		{			
			// D-pad up..right map to buttons 15..18
			gamepadButton = 15 + (keyCode - 19);
			Log.i("GamePad", "onMogaButtonEvent " + gamepadButton + " " + bDown);
			onMogaButtonEvent(0x12345678, gamepadButton, bDown);
		}
	}
	
	// Receive motion event.
	@Override public void onMotionEvent(MotionEvent event)
	{
		// Get controller axis data.
		float xAxis = event.getAxisValue(0);
		float yAxis = event.getAxisValue(1);
		float zAxis = event.getAxisValue(11);
		float RzAxis = event.getAxisValue(14);
		float leftTriggerAxis = event.getAxisValue(17);
		float rightTriggerAxis = event.getAxisValue(18);
		
		// Send events  to c++
		onMogaAxisEvent(0x12345678, xAxis, yAxis, zAxis, RzAxis, leftTriggerAxis, rightTriggerAxis);
	}

	// Receive state event.
	@Override public void onStateEvent(StateEvent event)
	{
	}
}
