/*
 * Runnable that reapplies low-profile mode to the root view of the Blue activity, which it reaches
 * through the timer task's listener; it has to run on the UI thread because it touches views.
 */
package com.garlatec.blue;

import android.view.View;

final class SetUiVisibilityRunnable implements Runnable
{
	final UiVisibilityTimerTask task;
	
	SetUiVisibilityRunnable(UiVisibilityTimerTask task)
	{
		this.task = task;
	}
	
    @Override
    public final void run()
    {
		View decor = this.task.owner.activity.findViewById(android.R.id.content).getRootView();
		decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }  
}
