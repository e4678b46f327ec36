/*
 * Runnable that opens the games client's settings screen on the helper's activity, using the same
 * request code 9999 as the other screen-opening runnables.
 */
package com.garlatec;

import android.content.Intent;

final class SettingsRunnable implements Runnable
{
	final VuOnlineHelper helper;
	
	SettingsRunnable(VuOnlineHelper helper)
	{
		this.helper = helper;
	}
	
    @Override
    public final void run()
    {
    	Intent intent = this.helper.getGamesClient().getSettingsIntent();
    	this.helper.activity.startActivityForResult(intent, 9999);
    }  
}
