/*
 * Moves cloud save data between native code and the Google Play app state service. Load and save
 * requests are posted to the UI thread as runnables, and results come back through the listener
 * callbacks. Conflicts are resolved by sending the server copy back to resolveState. initialize
 * must run first, because both start methods use the stored activity.
 */
package com.garlatec;

import android.app.Activity;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.appstate.OnStateLoadedListener;

public class VuCloudSaveHelper implements OnStateLoadedListener
{
	// Singleton
	private static VuCloudSaveHelper sharedInstance = new VuCloudSaveHelper();
	public static VuCloudSaveHelper getInstance() { return sharedInstance; }
	
	// Activity member
	private Activity activity = null;
	
	// Initialize
	public void initialize(Activity initialActivity)
	{
		activity = initialActivity;
	}
	
	// Start cloud load
	public void startCloudLoad()
	{
		activity.runOnUiThread(new CloudLoadRunnable(this));
	}
	
	// Start cloud save
	public void startCloudSave(byte[] bytes)
	{
		activity.runOnUiThread(new CloudUpdateRunnable(this, bytes));
	}
	
	// Native callback receiving load data
	native public static void onLoadResult(byte[] bytes);
	
	// State listener methods
	
	@Override
	public void onStateConflict(
        int stateKey,
        String resolvedVersion,
        byte[] localData,
        byte[] serverData)
	{
		// Resolve with the server data
        VuOnlineHelper.getInstance().getAppStateClient().resolveState(
				this, stateKey, resolvedVersion, serverData);
	}

	@Override
	public void onStateLoaded(int statusCode, int stateKey, byte[] localData)
	{
        // 0: status OK
        if (statusCode == AppStateClient.STATUS_OK)
		{
        	onLoadResult(localData);
        }
		else
		{
        	// A failed load still calls back, passing a zero-length array in place of data.
        	onLoadResult(new byte[0]);
        }
	}
}
