package com.garlatec;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementUpdatedListener;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;

public class VuOnlineHelper implements OnAchievementUpdatedListener,
	OnAchievementsLoadedListener, OnLeaderboardScoresLoadedListener, GameHelper.GameHelperListener
{
	// Singleton
	private static VuOnlineHelper sharedInstance = new VuOnlineHelper();
	public static VuOnlineHelper getInstance() { return sharedInstance; }
	
	// GameHelper connection object
	protected GameHelper mHelper;

	// Activity member
	Activity activity = null;

	// Whether the game side has been initialized
	private boolean initialized           = false;
	
	// Debug logging
	private boolean debugEnabled          = false;
	private String  logTag                = "Online";

	// Debug log helper (output is disabled in this build)
	protected void debugLog(String message)
	{
		if (debugEnabled)
		{
		}
	}

	// Enable debug logging
	public void enableDebugLog(boolean bEnabled, String logTag)
	{
		debugEnabled = bEnabled;
		this.logTag = logTag;
	}
	
	// Initialize
	public void initialize(Activity initialActivity)
	{
		debugLog("initialize()");

		activity = initialActivity; 
		// If the native side is already initialized, sign-in callbacks are forwarded straight
		// away, without waiting for gameInitialize.
		initialized = isInitialized();
		
		// Create helper, set listener and enable the games and app state clients
	    mHelper = new GameHelper(activity);
	    // mHelper exists only after this. onStart, onStop, onActivityResult and every helper call
	    // need initialize to have run.
	    mHelper.setup(this, GameHelper.CLIENT_GAMES | GameHelper.CLIENT_APPSTATE);
    }
	
	// Whether initialization has been called
	native public static boolean isInitialized();

	// Start/Stop activity
	public void onStart()
	{
		debugLog("onStart()");
		mHelper.onStart(activity);
	}
	
	public void onStop()
	{
		debugLog("onStop()");
		mHelper.onStop();
	}
	
	// Forward activity results to helper
	public void onActivityResult(int request, int response, Intent data)
	{
		mHelper.onActivityResult(request, response, data);
	}
	
	// Game initialize
	public void gameInitialize()
	{
		debugLog("gameInitialize()");
		// Sign-in callbacks are dropped while initialized is false. So a sign-in that finished
		// before this point is reported here, once, instead.
		if (!initialized)
		{
			// Handle login.
			if (isSignedIn())
			{
				// Send login event to c++
				onSignIn(getGamesClient().getCurrentPlayer().getDisplayName());
			}
		}
		
		// Mark as initialized.
		initialized = true;
	}
	
	// Show dashboard.
	public void showDashboard()
	{
		debugLog("showDashboard()");
		activity.runOnUiThread(new SettingsRunnable(this));
	}
	
	// Login.
	public void login()
	{
		debugLog("login()");
		activity.runOnUiThread(new SignInRunnable(this));
	}
	
	///////////////////////////////////////////////////////////
	//  INTERNAL HELPERS
	///////////////////////////////////////////////////////////

	// Is signed in helper
	protected boolean isSignedIn()
	{
		return mHelper.isSignedIn();
	}

	// Sign out helper
	protected void signOut()
	{
		mHelper.signOut();
	}

	// Sign in helper
	protected void beginUserInitiatedSignIn()
	{
		mHelper.beginUserInitiatedSignIn();
	}

	// Get app state client helper
	protected AppStateClient getAppStateClient()
	{
		return mHelper.getAppStateClient();
	}

	// Get games client helper
	protected GamesClient getGamesClient()
	{
		return mHelper.getGamesClient();
	}
	
	// Get game helper
	protected GameHelper getGameHelper()
	{
		return mHelper;
	}
	
	///////////////////////////////////////////////////////////
	//  ACHIEVEMENT RELATED METHODS
	///////////////////////////////////////////////////////////
	
	// Show achievements
	public void showAchievements()
	{
		debugLog("showAchievements()");
		// All UI and network actions run on the UI thread, so activity must be set before they are
		// called.
		activity.runOnUiThread(new AchievementsRunnable(this));
	}
	
	// Refresh achievements
	public void refreshAchievements()
	{
		debugLog("refreshAchievements()");
		activity.runOnUiThread(new LoadAchievementsRunnable(this));
	}
	
	// Unlock achievement
	public void unlockAchievement(String achievementID)
	{
		debugLog("unlockAchievement(" + achievementID + ")");
		activity.runOnUiThread(new UnlockAchievementRunnable(this, achievementID));
	}
	
	///////////////////////////////////////////////////////////
	//  LEADERBOARD RELATED METHODS
	///////////////////////////////////////////////////////////
	
	// Show leaderboards
	public void showAllLeaderboards()
	{
		debugLog("showAllLeaderboards()");
		activity.runOnUiThread(new AllLeaderboardsRunnable(this));
	}
	
	// Show leaderboard
	public void showLeaderboard(String leaderboardID)
	{
		debugLog("showLeaderboard(" + leaderboardID + ")");
		activity.runOnUiThread(new LeaderboardRunnable(this, leaderboardID));
	}

	// Submit leaderboard score
	public void submitScoreToLeaderboard(String leaderboardID, int score)
	{
		debugLog("submitScoreToLeaderboard(" + leaderboardID + "," + score + ")");
		activity.runOnUiThread(new SubmitScoreRunnable(this, leaderboardID, score));
	}
	
	// Get scores
	public void getScores(String leaderboardID, int mode)
	{
		debugLog("VuLeaderboardHelper::getScores(" + leaderboardID + "," + mode + ")");
		// mode is only passed on to LoadScoresRunnable. Results arrive later through
		// onLeaderboardScoresLoaded.
		activity.runOnUiThread(new LoadScoresRunnable(this, mode, leaderboardID));
	}
	
	///////////////////////////////////////////////////////////
	//  CALL BACKS
	///////////////////////////////////////////////////////////

	// Native interface callbacks
	native public static void onSignIn(String playerID);
	native public static void onSignOut();
	native public static void onUnlockAchievementResult(String achievementID, boolean succeeded);
	native public static void onRefreshAchievementResult(String achievementID, boolean unlocked);
	native public static void onRefreshAchievementsDone();
	native public static void onGetScoresFailure();
	native public static void onGetScoresSuccessBegin();
	native public static void onGetScoresSuccessAddRow(int playerRank, int playerScore, String playerID);
	native public static void onGetScoresSuccessEnd();
	
	// Called when sign-in succeeds
	@Override
	public void onSignInSucceeded()
	{
		// Before gameInitialize these events are ignored. gameInitialize then reports the current
		// sign-in state.
		if (initialized)
		{
			onSignIn(getGamesClient().getCurrentPlayer().getDisplayName());
		}
	}

	// Called when sign-in fails
	@Override
	public void onSignInFailed()
	{
		// Failure and sign-out both map to onSignOut, so the native side sees only signed in or
		// signed out.
		if (initialized)
		{
			onSignOut();
		}
	}

	// Called when we sign out
	@Override
	public void onSignOutComplete()
	{
		if (initialized)
		{
			onSignOut();
		}
    }
	
	// Receive unlock achievement result.
	@Override
	public void onAchievementUpdated(int statusCode, String achievementID)
	{
		debugLog("VuAchievementHelper::onAchievementUpdated(" + statusCode + ")");
		
		// Status OK (0) or already unlocked (3003) count as success.
		if ((statusCode == GamesClient.STATUS_OK) ||
			(statusCode == GamesClient.STATUS_ACHIEVEMENT_UNLOCKED))
		{
			// Send event to c++ code with 'success'.
			onUnlockAchievementResult(achievementID, true);
		}
		else
		{
			// Send event to c++ code with 'failure'.
			onUnlockAchievementResult(achievementID, false);
		}
	}

	// Receive achievements loaded result.
	@Override
	public void onAchievementsLoaded(int statusCode, AchievementBuffer achievements) 
	{
		debugLog("VuAchievementHelper::onAchievementsLoaded(" + statusCode + ")");
		
		// Did load succeed?
		if (statusCode == GamesClient.STATUS_OK)
		{
			// Go through buffer.
			for (int i = 0; i < achievements.getCount(); i++)
			{
				// Get achievement and send event to c++ (state 0: unlocked)
				Achievement achievement = achievements.get(i);
				// The Achievement returned by get is read right away, while the buffer it came
				// from is in use.
				onRefreshAchievementResult(achievement.getAchievementId(), achievement.getState() == Achievement.STATE_UNLOCKED);
			}
			
			// Send event to c++ code.
			onRefreshAchievementsDone();
		}
		achievements.close();
	}

	@Override
	public void onLeaderboardScoresLoaded(int statusCode, LeaderboardBuffer leaderboard, LeaderboardScoreBuffer scoreBuffer)
	{
		debugLog("VuOnlineHelper::onLeaderboardScoresLoaded(" + statusCode + ", " + scoreBuffer.getCount() + " scores)");
		
		// Did load succeed?
		if (statusCode == GamesClient.STATUS_OK)
		{
			// Limit to top 25 scores
			final int maxCount = Math.min(scoreBuffer.getCount(), 25);
			
			// Send events to c++ to clear table and indicate we're
			// going to be adding rows.
			onGetScoresSuccessBegin();

			// Go through buffer.
			for (int i = 0; i < maxCount; i++)
			{
				// Send event to c++ to add row.
				final LeaderboardScore score = scoreBuffer.get(i);
				// Rank and raw score are longs cast to int. Values above Integer.MAX_VALUE wrap.
				onGetScoresSuccessAddRow((int)score.getRank(), (int)score.getRawScore(),
						score.getScoreHolderDisplayName());
			}
			
			// Send event to c++ code with 'complete' event.
            onGetScoresSuccessEnd();
        }
		else 
		{
			// Send event to c++ code.
			onGetScoresFailure();
		}
		leaderboard.close();
		scoreBuffer.close();
	}
}
