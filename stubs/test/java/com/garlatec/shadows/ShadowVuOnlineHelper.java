// Stand-in for the native engine's side of VuOnlineHelper (see Engine). No native game has run
// before the activity, so the engine is never initialized yet.
package com.garlatec.shadows;

import com.garlatec.VuOnlineHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VuOnlineHelper.class)
public class ShadowVuOnlineHelper
{
	@Implementation
	protected static boolean isInitialized()
	{
		return false;
	}

	@Implementation
	protected static void onSignIn(String playerID)
	{
		Engine.call("onSignIn", playerID);
	}

	@Implementation
	protected static void onSignOut()
	{
		Engine.call("onSignOut");
	}

	@Implementation
	protected static void onUnlockAchievementResult(String achievementID, boolean succeeded)
	{
		Engine.call("onUnlockAchievementResult", achievementID, succeeded);
	}

	@Implementation
	protected static void onRefreshAchievementResult(String achievementID, boolean unlocked)
	{
		Engine.call("onRefreshAchievementResult", achievementID, unlocked);
	}

	@Implementation
	protected static void onRefreshAchievementsDone()
	{
		Engine.call("onRefreshAchievementsDone");
	}

	@Implementation
	protected static void onGetScoresFailure()
	{
		Engine.call("onGetScoresFailure");
	}

	@Implementation
	protected static void onGetScoresSuccessBegin()
	{
		Engine.call("onGetScoresSuccessBegin");
	}

	@Implementation
	protected static void onGetScoresSuccessAddRow(int playerRank, int playerScore, String playerID)
	{
		Engine.call("onGetScoresSuccessAddRow", playerRank, playerScore, playerID);
	}

	@Implementation
	protected static void onGetScoresSuccessEnd()
	{
		Engine.call("onGetScoresSuccessEnd");
	}
}
