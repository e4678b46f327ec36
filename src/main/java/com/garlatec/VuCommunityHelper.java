/*
 * Keeps the activity passed to initialize in a single shared instance, created when the class
 * loads.
 */
package com.garlatec;

import android.app.Activity;

public class VuCommunityHelper
{
	// Singleton
	private static VuCommunityHelper sharedInstance = new VuCommunityHelper();
	public static VuCommunityHelper getInstance() { return sharedInstance; }
	
	// Activity we're bound to.
	private Activity activity             = null;
	
    // Initialize
	public void initialize(Activity activity)
	{
		this.activity = activity;
	}
}
