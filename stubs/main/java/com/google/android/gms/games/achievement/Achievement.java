// Stand-in for Play Games' achievement: its id and state (0 unlocked).
package com.google.android.gms.games.achievement;

public final class Achievement
{
	public static final int STATE_UNLOCKED = 0;

	private final String achievementId;
	private final int state;

	/**
	 * Play Games makes these itself; here callers pass them.
	 */
	public Achievement(String achievementId, int state)
	{
		this.achievementId = achievementId;
		this.state = state;
	}

	public String getAchievementId()
	{
		return achievementId;
	}

	public int getState()
	{
		return state;
	}
}
