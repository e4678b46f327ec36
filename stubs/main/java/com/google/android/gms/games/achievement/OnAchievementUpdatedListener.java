// Stand-in for Play Games' listener of an achievement's unlock.
package com.google.android.gms.games.achievement;

public interface OnAchievementUpdatedListener
{
	void onAchievementUpdated(int statusCode, String achievementId);
}
