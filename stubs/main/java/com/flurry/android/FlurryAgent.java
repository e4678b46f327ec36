// Stand-in for the Flurry analytics SDK, which no registry here serves with these calls: it logs
// each call under its class name instead of sending it.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent
{
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey)
	{
		Log.i(TAG, "onStartSession(" + apiKey + ")");
	}

	public static void onEndSession(Context context)
	{
		Log.i(TAG, "onEndSession()");
	}

	public static void logEvent(String eventId, Map<String, String> parameters)
	{
		Log.i(TAG, "logEvent(" + eventId + ", " + parameters + ")");
	}
}
