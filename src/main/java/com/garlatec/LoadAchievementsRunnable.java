/*
 * Runnable that asks the games client to load achievements, passing the VuOnlineHelper singleton
 * as the listener that receives the result.
 */
package com.garlatec;

final class LoadAchievementsRunnable implements Runnable
{
	final VuOnlineHelper helper;
	
	LoadAchievementsRunnable(VuOnlineHelper helper)
	{
		this.helper = helper;
	}
	
    @Override
    public final void run()
    {
    	this.helper.getGamesClient().loadAchievements(VuOnlineHelper.getInstance(), false);
    }  
}
