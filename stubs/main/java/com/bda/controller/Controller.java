// Stand-in for the MOGA controller SDK, a device that can't be had here: no MOGA controller is
// connected, so every state reads 0 (disconnected) and no event reaches the listener. Each call
// is logged under the class name.
package com.bda.controller;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public final class Controller
{
	private static final String TAG = "Controller";

	public static Controller getInstance(Context context)
	{
		Log.i(TAG, "getInstance()");
		return new Controller();
	}

	public void init()
	{
		Log.i(TAG, "init()");
	}

	public void setListener(ControllerListener listener, Handler handler)
	{
		Log.i(TAG, "setListener()");
	}

	public int getState(int state)
	{
		Log.i(TAG, "getState(" + state + ")");
		return 0;
	}

	public void onPause()
	{
		Log.i(TAG, "onPause()");
	}

	public void onResume()
	{
		Log.i(TAG, "onResume()");
	}

	public void exit()
	{
		Log.i(TAG, "exit()");
	}
}
