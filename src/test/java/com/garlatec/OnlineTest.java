/*
 * Tests VuOnlineHelper and VuCloudSaveHelper against the in-memory game services of the stubs,
 * reading what reached the engine from the Engine log tag. Robolectric's AccountManager shadow
 * decides sign-in. With a Google account on the device the clients connect as that account;
 * without one they fail and offer the add-account screen. Achievements, scores and cloud slots sit
 * in static maps, so each test uses its own leaderboard ids as well as its own player.
 */
package com.garlatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.garlatec.blue.Start;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The game services are kept for as long as the process lives, so each test signs in a player of
 * its own.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest
{
	private final VuOnlineHelper online = VuOnlineHelper.getInstance();

	private static void addAccount(String name)
	{
		// The clients look up accounts of type com.google on connect, and the first one becomes
		// the player.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
	}

	// Launches and starts the game with the player's account on the device, and initializes it
	private ActivityController<? extends Activity> play(String player) throws Exception
	{
		addAccount(player);
		ActivityController<? extends Activity> controller = Start.launch().start();
		online.gameInitialize();
		return controller;
	}

	// What the engine heard after setInternalDataPath
	private static List<String> heard()
	{
		List<String> calls = Start.log("Engine");
		// Index 0 is setInternalDataPath, logged when the activity is created.
		return calls.subList(1, calls.size());
	}

	@Test
	public void automaticSignInReachesTheEngineOnceTheGameIsInitialized() throws Exception
	{
		addAccount("ann@example.com");
		Start.launch().start();
		// The clients connected during start, yet nothing reaches the engine before
		// gameInitialize.
		assertEquals(Arrays.asList(), heard());
		online.gameInitialize();
		online.gameInitialize();
		// Two gameInitialize calls still give a single onSignIn.
		assertEquals(Arrays.asList("onSignIn(ann@example.com)"), heard());
	}

	@Test
	public void loginWithoutAnAccountAsksForOne() throws Exception
	{
		// No account is added, so the connection at start fails and its add-account resolution is
		// kept for login.
		ActivityController<? extends Activity> controller = Start.launch().start();
		online.gameInitialize();
		ShadowActivity blue = shadowOf(controller.get());
		online.login();
		ShadowActivity.IntentForResult addAccount = blue.getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_ADD_ACCOUNT, addAccount.intent.getAction());
		// Cancelling the resolution makes GameHelper report a failed sign-in, which the engine
		// hears as onSignOut.
		blue.receiveResult(addAccount.intent, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("onSignOut()"), heard());

		online.login();
		addAccount("bob@example.com");
		// The account is added before the OK result, so the reconnect that the result starts finds
		// it.
		blue.receiveResult(blue.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList("onSignOut()", "onSignIn(bob@example.com)"), heard());
	}

	@Test
	public void gameScreensStartForResultAndSigningOutThereReachesTheEngine() throws Exception
	{
		ShadowActivity blue = shadowOf(play("cy@example.com").get());
		// Each show method must start its screen for result under request code 9999;
		// showLeaderboard, the last one, also passes its id as an extra.
		Runnable[] shows = { online::showDashboard, online::showAchievements, online::showAllLeaderboards,
			() -> online.showLeaderboard("laps") };
		String[] screens = { "SHOW_SETTINGS", "SHOW_ACHIEVEMENTS", "SHOW_LEADERBOARDS", "SHOW_LEADERBOARD" };
		Intent screen = null;
		for (int i = 0; i < shows.length; i++)
		{
			shows[i].run();
			ShadowActivity.IntentForResult started = blue.getNextStartedActivityForResult();
			screen = started.intent;
			assertEquals("com.google.android.gms.games." + screens[i], screen.getAction());
			assertEquals(9999, started.requestCode);
		}
		assertEquals("laps", screen.getStringExtra("leaderboardId"));
		// 10001 is RESULT_RECONNECT_REQUIRED under a request other than RC_RESOLVE, so GameHelper
		// signs out and the engine hears onSignOut.
		blue.receiveResult(screen, 10001, null);
		assertEquals(Arrays.asList("onSignIn(cy@example.com)", "onSignOut()"), heard());
	}

	@Test
	public void achievementsUnlockOnceAndRefresh() throws Exception
	{
		play("di@example.com");
		online.unlockAchievement("first-win");
		online.unlockAchievement("first-win");
		// Status 3000 is neither 0 nor 3003 (already unlocked), so it reaches the engine as a
		// failure for that id, while the repeated unlock, given 3003, still counts as success.
		online.onAchievementUpdated(3000, "broken");
		// Refresh reports each achievement this player unlocked, then a done call.
		online.refreshAchievements();
		assertEquals(Arrays.asList("onSignIn(di@example.com)", "onUnlockAchievementResult(first-win, true)",
			"onUnlockAchievementResult(first-win, true)", "onUnlockAchievementResult(broken, false)",
			"onRefreshAchievementResult(first-win, true)", "onRefreshAchievementsDone()"), heard());
	}

	@Test
	public void scoresAreSubmittedAndLoadedByMode() throws Exception
	{
		play("ed@example.com");
		online.submitScoreToLeaderboard("ed-laps", 40);
		// The best score is kept, so 40 still stands after 25.
		online.submitScoreToLeaderboard("ed-laps", 25);
		online.getScores("ed-laps", 0);
		online.getScores("ed-laps", 1);
		// The four requests leave seven engine calls after onSignIn: two row sets, then one
		// failure, so one of the last two requests reaches the engine with nothing.
		online.getScores("ed-laps", 3);
		online.getScores("nobody", 2);
		List<String> rows = Arrays.asList("onGetScoresSuccessBegin()", "onGetScoresSuccessAddRow(1, 40, ed@example.com)",
			"onGetScoresSuccessEnd()");
		assertEquals(rows, heard().subList(1, 4));
		assertEquals(rows, heard().subList(4, 7));
		assertEquals(Arrays.asList("onGetScoresFailure()"), heard().subList(7, heard().size()));
	}

	@Test
	public void loadedBuffersAreClosedWhetherTheLoadSucceededOrFailed()
	{
		AchievementBuffer[] achievements = { new AchievementBuffer(Arrays.asList()), new AchievementBuffer(Arrays.asList()) };
		// Status 0 and status 4, the network error with no data, must both close the buffer.
		online.onAchievementsLoaded(0, achievements[0]);
		online.onAchievementsLoaded(4, achievements[1]);
		LeaderboardBuffer leaderboard = new LeaderboardBuffer();
		LeaderboardScoreBuffer scores = new LeaderboardScoreBuffer(Arrays.asList());
		online.onLeaderboardScoresLoaded(4, leaderboard, scores);
		assertTrue(achievements[0].isClosed() && achievements[1].isClosed() && leaderboard.isClosed() && scores.isClosed());
	}

	@Test
	public void cloudSaveKeepsSlotZeroWhileConnected() throws Exception
	{
		ActivityController<? extends Activity> controller = play("fay@example.com");
		VuCloudSaveHelper cloud = VuCloudSaveHelper.getInstance();
		// Before any save, slot 0 is missing and the engine hears onLoadResult with no data.
		cloud.startCloudLoad();
		cloud.startCloudSave("lap 3".getBytes(StandardCharsets.UTF_8));
		cloud.startCloudLoad();
		// The conflict is resolved with the server's data, so the engine hears lap 5 and slot 0
		// now holds it.
		cloud.onStateConflict(0, "v2", "lap 3".getBytes(StandardCharsets.UTF_8), "lap 5".getBytes(StandardCharsets.UTF_8));
		controller.stop();
		// While stopped the clients are disconnected: lap 9 never reaches slot 0, and the load
		// reports no data.
		cloud.startCloudSave("lap 9".getBytes(StandardCharsets.UTF_8));
		cloud.startCloudLoad();
		controller.restart();
		// Restart signs in again, and the load finds lap 5 from the conflict, not lap 9.
		cloud.startCloudLoad();
		assertEquals(Arrays.asList("onSignIn(fay@example.com)", "onLoadResult()", "onLoadResult(lap 3)",
			"onLoadResult(lap 5)", "onLoadResult()", "onSignIn(fay@example.com)", "onLoadResult(lap 5)"), heard());
	}
}
