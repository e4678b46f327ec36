// Stand-in for Play Games' leaderboard score: its rank, the score and who holds it.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScore
{
	private final long rank;
	private final long rawScore;
	private final String scoreHolderDisplayName;

	/**
	 * Set by the caller; Play Games fills scores from loaded data.
	 */
	public LeaderboardScore(long rank, long rawScore, String scoreHolderDisplayName)
	{
		this.rank = rank;
		this.rawScore = rawScore;
		this.scoreHolderDisplayName = scoreHolderDisplayName;
	}

	public long getRank()
	{
		return rank;
	}

	public long getRawScore()
	{
		return rawScore;
	}

	public String getScoreHolderDisplayName()
	{
		return scoreHolderDisplayName;
	}
}
