// Stand-in for Play Games' loaded leaderboard descriptions, which nothing here reads.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardBuffer
{
}
