// Stand-in for Play Games' loaded leaderboard descriptions, which nothing here reads.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBuffer;

import java.util.Collections;

public final class LeaderboardBuffer extends DataBuffer<Object>
{
	public LeaderboardBuffer()
	{
		// Always empty, unlike Play Games, which fills it with the loaded leaderboards.
		super(Collections.emptyList());
	}
}
