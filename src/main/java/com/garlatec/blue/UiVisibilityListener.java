/*
 * Listener that logs each system UI visibility change and schedules a UiVisibilityTimerTask on a
 * new Timer for 3000 ms later, so that low-profile mode gets restored.
 */
package com.garlatec.blue;

import android.util.Log;
import android.view.View;

import java.util.Timer;

final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener
{
	final Blue activity;
	
	UiVisibilityListener(Blue activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onSystemUiVisibilityChange(int visibility)
	{
		Log.i(Blue.TAG, "onSystemUiVisibilityChange()");
        (new Timer()).schedule(new UiVisibilityTimerTask(this), 3000);
	}
}
