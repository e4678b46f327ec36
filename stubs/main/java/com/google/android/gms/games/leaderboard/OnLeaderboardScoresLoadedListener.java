// Stand-in for Play Games' listener of loaded leaderboard scores.
package com.google.android.gms.games.leaderboard;

public interface OnLeaderboardScoresLoadedListener
{
	void onLeaderboardScoresLoaded(int statusCode, LeaderboardBuffer leaderboard, LeaderboardScoreBuffer scores);
}
