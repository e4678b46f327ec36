/*
 * Runnable that requests scores for one leaderboard from the games client, passing the
 * VuOnlineHelper singleton as the listener; the mode decides which query is sent.
 */
package com.garlatec;

final class LoadScoresRunnable implements Runnable
{
	final VuOnlineHelper helper;
	final int mode;
	final String leaderboardId;
	
	LoadScoresRunnable(VuOnlineHelper helper, int mode, String leaderboardId)
	{
		this.helper = helper;
		this.mode = mode;
		this.leaderboardId = leaderboardId;
	}
	
    @Override
    public final void run()
    {
    	// Modes 0 and 2 both load top scores and differ only in the fourth argument (1 versus 0),
    	// mode 1 loads scores centred on the player, and any other mode sends no request.
    	if (this.mode == 0)
    	{
    		helper.getGamesClient().loadTopScores(VuOnlineHelper.getInstance(), this.leaderboardId, 2, 1, 25, false);
    	}
    	else if (this.mode == 1)
    	{
    		helper.getGamesClient().loadPlayerCenteredScores(VuOnlineHelper.getInstance(), this.leaderboardId, 2, 0, 25, false);
    	}
    	else if (this.mode == 2)
    	{
    		helper.getGamesClient().loadTopScores(VuOnlineHelper.getInstance(), this.leaderboardId, 2, 0, 25, false);
    	}
    }  
}
