/*
 * Native activity that hosts the game. It loads the native libraries, hands itself to each helper
 * singleton in onCreate and forwards lifecycle events to them. onStart starts audio, the analytics
 * session and online services, and onStop stops the same three. Activity results, including those
 * for request code 9999 from the screen-opening runnables, go to VuOnlineHelper.
 */
package com.garlatec.blue;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.garlatec.VuBlueGojiHelper;
import com.garlatec.VuCloudSaveHelper;
import com.garlatec.VuCommunityHelper;
import com.garlatec.VuGamePadHelper;
import com.garlatec.VuHttpHelper;
import com.garlatec.VuOnlineHelper;
import com.garlatec.VuSysHelper;

import vendor.startup.hook.StartupHook;

import org.fmod.FMODAudioDevice;

public class Blue extends android.app.NativeActivity
{
	/**
	 * The libraries load once when the class loads, before onCreate runs, so native methods such
	 * as setInternalDataPath can be resolved when they are called.
	 */
	static
	{
        // load shared objects
        System.loadLibrary("fmodex");
        System.loadLibrary("fmodevent");
        System.loadLibrary("Blue");
	}
	
	// tag
	static String TAG = "Blue";
    
    // external functions
    public static native void setInternalDataPath(String pathName);
    
    // members
	private FMODAudioDevice mFMODAudioDevice = new FMODAudioDevice();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
        // pass up
		super.onCreate(savedInstanceState);
		
		// activity initialize functions
		VuSysHelper.getInstance().initialize(this);
		// These calls, like the VuSysHelper one above, give each helper its activity before any of
		// their methods that rely on it can be used.
		VuGamePadHelper.getInstance().initialize(this);
		VuCommunityHelper.getInstance().initialize(this);
        VuHttpHelper.getInstance().initialize(this);
        VuOnlineHelper.getInstance().initialize(this);
        VuCloudSaveHelper.getInstance().initialize(this);
        VuBlueGojiHelper.getInstance().initialize(this);
        
        // pass data path
        setInternalDataPath(getFilesDir().getAbsolutePath());
		
		// dim system bars
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// Low-profile mode dims the system bars, and the listener reapplies it 3000 ms after
			// any visibility change so the dimmed state comes back after the bars reappear.
			View decor = findViewById(android.R.id.content).getRootView();
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			decor.setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
		}
	
		// vendor startup hook
    	StartupHook.init(this);
	}
	
	@Override
	protected void onDestroy()
	{
		VuGamePadHelper.getInstance().onDestroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		VuGamePadHelper.getInstance().onPause();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		VuGamePadHelper.getInstance().onResume();
	}
	
	@Override
	protected void onStart()
	{		
		// pass up
		super.onStart();
		
		// start audio device
		mFMODAudioDevice.start();
		
		// start flurry session
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

		// start online game services
		VuOnlineHelper.getInstance().onStart();
	}
	
	/**
	 * Audio and the analytics session stop before super.onStop, while online services are stopped
	 * only after it.
	 */
	@Override
	protected void onStop()
	{
		// stop audio device
		mFMODAudioDevice.stop();
		
		// stop flurry session
		FlurryAgent.onEndSession(this);
		
		// pass up
		super.onStop();
		
		// clean up online service
		VuOnlineHelper.getInstance().onStop();
	}
	
	@Override
	public void onActivityResult(int request, int response, Intent data) 
	{
		super.onActivityResult(request, response, data);
		// Every result, whatever its request code, goes to VuOnlineHelper after the default
		// handling.
		VuOnlineHelper.getInstance().onActivityResult(request, response, data);
	}
}
