/*
 * Timer task that runs on the Timer's own thread, so it posts SetUiVisibilityRunnable to the
 * activity's UI thread instead of touching views itself.
 */
package com.garlatec.blue;

import java.util.TimerTask;

final class UiVisibilityTimerTask extends TimerTask
{
	final UiVisibilityListener owner;
	
	UiVisibilityTimerTask(UiVisibilityListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		this.owner.activity.runOnUiThread(new SetUiVisibilityRunnable(this));
	}
}
