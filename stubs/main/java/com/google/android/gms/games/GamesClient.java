// Stand-in for Play Games' client, part of the small in-memory games service in stubs/: it keeps
// each player's unlocked achievements and best scores for as long as the process lives, and
// hands results straight to the listener that was passed.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementUpdatedListener;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GamesClient extends GooglePlayServicesClient
{
	public static final int STATUS_OK = 0;
	public static final int STATUS_NETWORK_ERROR_NO_DATA = 4;
	public static final int STATUS_ACHIEVEMENT_UNLOCKED = 3003;

	// player -> unlocked achievement ids
	private static final Map<String, Set<String>> unlocked = new HashMap<String, Set<String>>();
	// leaderboard id -> player -> best score
	private static final Map<String, Map<String, Long>> scores = new HashMap<String, Map<String, Long>>();

	public GamesClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener)
	{
		super(context, callbacks, failedListener);
	}

	public Intent getSettingsIntent()
	{
		return new Intent("com.google.android.gms.games.SHOW_SETTINGS");
	}

	public Intent getAchievementsIntent()
	{
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}

	public Intent getAllLeaderboardsIntent()
	{
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
	}

	public Intent getLeaderboardIntent(String leaderboardId)
	{
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
	}

	public Player getCurrentPlayer()
	{
		return new Player(playerName);
	}

	public void unlockAchievementImmediate(OnAchievementUpdatedListener listener, String achievementId)
	{
		Set<String> ids = unlocked.computeIfAbsent(playerName, k -> new LinkedHashSet<String>());
		listener.onAchievementUpdated(ids.add(achievementId) ? STATUS_OK : STATUS_ACHIEVEMENT_UNLOCKED, achievementId);
	}

	public void loadAchievements(OnAchievementsLoadedListener listener, boolean forceReload)
	{
		List<Achievement> achievements = new ArrayList<Achievement>();
		for (String id : unlocked.getOrDefault(playerName, new LinkedHashSet<String>()))
		{
			achievements.add(new Achievement(id, Achievement.STATE_UNLOCKED));
		}
		listener.onAchievementsLoaded(STATUS_OK, new AchievementBuffer(achievements));
	}

	public void submitScore(String leaderboardId, long score)
	{
		// Always keeps the higher score, whereas a Play Games leaderboard can be set so that lower
		// scores are better.
		scores.computeIfAbsent(leaderboardId, k -> new HashMap<String, Long>()).merge(playerName, score, Math::max);
	}

	public void loadTopScores(OnLeaderboardScoresLoadedListener listener, String leaderboardId, int span,
		int leaderboardCollection, int maxResults, boolean forceReload)
	{
		// Span, collection and forceReload are ignored here, while Play Games filters by time span
		// and by public or social collection.
		deliver(listener, rank(leaderboardId), 0, maxResults);
	}

	/**
	 * Ignores the same arguments, and pages a window of maxResults around the player, clamped to
	 * the list.
	 */
	public void loadPlayerCenteredScores(OnLeaderboardScoresLoadedListener listener, String leaderboardId, int span,
		int leaderboardCollection, int maxResults, boolean forceReload)
	{
		List<LeaderboardScore> ranked = rank(leaderboardId);
		int at = 0;
		for (int i = 0; i < ranked.size(); i++)
		{
			if (ranked.get(i).getScoreHolderDisplayName().equals(playerName))
			{
				at = i;
			}
		}
		deliver(listener, ranked, Math.max(0, Math.min(at - maxResults / 2, ranked.size() - maxResults)), maxResults);
	}

	// All scores on a leaderboard, best first, ranked from 1
	private static List<LeaderboardScore> rank(String leaderboardId)
	{
		List<Map.Entry<String, Long>> entries = new ArrayList<Map.Entry<String, Long>>(
			scores.getOrDefault(leaderboardId, new HashMap<String, Long>()).entrySet());
		entries.sort(Map.Entry.<String, Long>comparingByValue().reversed());
		List<LeaderboardScore> ranked = new ArrayList<LeaderboardScore>();
		for (Map.Entry<String, Long> entry : entries)
		{
			ranked.add(new LeaderboardScore(ranked.size() + 1, entry.getValue(), entry.getKey()));
		}
		return ranked;
	}

	private static void deliver(OnLeaderboardScoresLoadedListener listener, List<LeaderboardScore> ranked, int from,
		int maxResults)
	{
		List<LeaderboardScore> page = ranked.subList(from, Math.min(ranked.size(), from + maxResults));
		listener.onLeaderboardScoresLoaded(ranked.isEmpty() ? STATUS_NETWORK_ERROR_NO_DATA : STATUS_OK,
			new LeaderboardBuffer(), new LeaderboardScoreBuffer(page));
	}
}
