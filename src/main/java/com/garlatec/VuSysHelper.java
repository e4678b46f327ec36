/*
 * Process-wide singleton that holds the activity used for error dialogs and toasts. initialize
 * must run before handleError or showToast, because both dereference that activity to post their
 * runnables to the UI thread.
 */
package com.garlatec;

import android.app.Activity;

public class VuSysHelper
{
	// singleton	
	static private VuSysHelper instance = new VuSysHelper();
	static public VuSysHelper getInstance()
	{
		return instance;
	}
	
	// members
	Activity activity = null;
	
    // on error
    public void handleError(String message)
    {
    	// Posting through runOnUiThread lets callers on any thread raise the dialog, which then
    	// ends the activity once the user acknowledges it.
    	this.activity.runOnUiThread(new ErrorDialogRunnable(this, message));
    }
    
    // initialize helper
    public void initialize(Activity activity)
    {
    	this.activity = activity;
    }
    
    // display toast
    public void showToast(String message)
    {
    	this.activity.runOnUiThread(new ToastRunnable(this, message));
    }
}
