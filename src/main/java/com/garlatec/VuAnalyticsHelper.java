/*
 * Collects string parameters for one analytics event and sends them with FlurryAgent; startParams
 * must run before addParam, since pendingParams starts out null.
 */
package com.garlatec;

import com.flurry.android.FlurryAgent;

import java.util.TreeMap;

public class VuAnalyticsHelper
{
	// Singleton
	private static VuAnalyticsHelper sharedInstance = new VuAnalyticsHelper();
	public static VuAnalyticsHelper getInstance() { return sharedInstance; }
	
    private TreeMap<String, String> pendingParams;

    public void addParam(String name, String value)
    {
        pendingParams.put(name, value);
    }

    public void logEvent(String name)
    {
        FlurryAgent.logEvent(name, pendingParams);
        // Clearing the map means each event needs a fresh startParams call before its parameters
        // are added.
        pendingParams = null;
    }

    public void startParams()
    {
        pendingParams = new TreeMap<String, String>();
    }
}
