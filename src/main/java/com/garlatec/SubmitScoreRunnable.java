/*
 * Runnable that submits an integer score to the given leaderboard through the games client, using
 * the overload that registers no listener for the outcome.
 */
package com.garlatec;

final class SubmitScoreRunnable implements Runnable
{
	final VuOnlineHelper helper;
	final String leaderboardId;
	final int score;
	
	SubmitScoreRunnable(VuOnlineHelper helper, String leaderboardId, int score)
	{
		this.helper = helper;
		this.leaderboardId = leaderboardId;
		this.score = score;
	}
	
    @Override
    public final void run()
    {
    	this.helper.getGamesClient().submitScore(this.leaderboardId, this.score);
    }  
}
