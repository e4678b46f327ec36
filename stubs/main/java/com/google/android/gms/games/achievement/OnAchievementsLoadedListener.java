// Stand-in for Play Games' listener of loaded achievements.
package com.google.android.gms.games.achievement;

public interface OnAchievementsLoadedListener
{
	void onAchievementsLoaded(int statusCode, AchievementBuffer buffer);
}
