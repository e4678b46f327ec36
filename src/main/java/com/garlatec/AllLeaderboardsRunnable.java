/*
 * Runnable that opens the list of all leaderboards on the helper's activity and launches it for a
 * result with request code 9999, which Blue forwards to VuOnlineHelper.
 */
package com.garlatec;

import android.content.Intent;

final class AllLeaderboardsRunnable implements Runnable
{
	final VuOnlineHelper helper;
	
	AllLeaderboardsRunnable(VuOnlineHelper helper)
	{
		this.helper = helper;
	}
	
    @Override
    public final void run()
    {
    	Intent intent = this.helper.getGamesClient().getAllLeaderboardsIntent();
    	this.helper.activity.startActivityForResult(intent, 9999);
    }  
}
