/*
 * Runnable that opens the games client's achievements screen on the helper's activity and launches
 * it for a result with request code 9999.
 */
package com.garlatec;

import android.content.Intent;

final class AchievementsRunnable implements Runnable
{
	final VuOnlineHelper helper;
	
	AchievementsRunnable(VuOnlineHelper helper)
	{
		this.helper = helper;
	}
	
    @Override
    public final void run()
    {
    	Intent intent = this.helper.getGamesClient().getAchievementsIntent();
    	this.helper.activity.startActivityForResult(intent, 9999);
    }  
}
