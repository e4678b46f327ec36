/*
 * Runnable that opens the screen for the single leaderboard named by leaderboardId on the helper's
 * activity, using request code 9999, whose result Blue forwards to VuOnlineHelper.
 */
package com.garlatec;

import android.content.Intent;

final class LeaderboardRunnable implements Runnable
{
	final VuOnlineHelper helper;
	final String leaderboardId;
	
	LeaderboardRunnable(VuOnlineHelper helper, String leaderboardId)
	{
		this.helper = helper;
		this.leaderboardId = leaderboardId;
	}
	
    @Override
    public final void run()
    {
    	Intent intent = this.helper.getGamesClient().getLeaderboardIntent(this.leaderboardId);
    	this.helper.activity.startActivityForResult(intent, 9999);
    }  
}
