/*
 * Runnable that unlocks the given achievement immediately through the games client, with the
 * VuOnlineHelper singleton as the listener for the result.
 */
package com.garlatec;

final class UnlockAchievementRunnable implements Runnable
{
	final VuOnlineHelper helper;
	final String achievementId;
	
	UnlockAchievementRunnable(VuOnlineHelper helper, String achievementId)
	{
		this.helper = helper;
		this.achievementId = achievementId;
	}
	
    @Override
    public final void run()
    {
    	this.helper.getGamesClient().unlockAchievementImmediate(VuOnlineHelper.getInstance(), this.achievementId);
    }  
}
