/*
 * Wraps a user-initiated sign-in on the helper so that it can be queued and run later.
 */
package com.garlatec;

final class SignInRunnable implements Runnable
{
	final VuOnlineHelper helper;
	
	SignInRunnable(VuOnlineHelper helper)
	{
		this.helper = helper;
	}
	
    @Override
    public final void run()
    {
    	this.helper.beginUserInitiatedSignIn();
    }  
}
