/*
 * Keeps one shared instance bound to an Activity, with lifecycle hooks that do nothing and a
 * support check that always returns false. The native static methods declare the entry points for
 * connection, intensity, step and button data.
 */
package com.garlatec;

import android.app.Activity;
import android.util.Log;

public class VuBlueGojiHelper
{
	// Singleton
	private static VuBlueGojiHelper sharedInstance = new VuBlueGojiHelper();
	public static VuBlueGojiHelper getInstance() { return sharedInstance; }
	
	// Debug logging
	private boolean debugEnabled          = false;
	private String  logTag                = "BlueGoji";

	// Debug log helper
	protected void debugLog(String message)
	{
		// Output happens only when debugEnabled is true. It starts false and nothing in this class
		// sets it, so showOverlay's message is not written.
		if (debugEnabled)
			Log.i(logTag, message);
	}
	
	// Activity we're bound to.
	private Activity activity             = null;
	
    // Initialize
	public void initialize(Activity activity)
	{
		this.activity = activity;
	}
    
    // Pause
    public void onPause() {
    }
    
    // Resume
    public void onResume() {
    }
    
    // Stop
    public void onStop() {
    }
    
    // Start
    public void onStart() {
    }
    
    // Destroy
    public void onDestroy() {
    }
    
    // Show overlay
	public void showOverlay()
	{
		debugLog("showOverlay()");
	}

	public boolean isSupported()
	{
		return false;
	}

    native public static void nativeOnConnection(boolean connected);

    native public static void nativeOnIntensity(int intensity);

    native public static void nativeOnStep(float intensity);

    native public static void nativeOnButton(boolean up, int id);
}
