/*
 * Runnable that pushes a save blob to the app state client under state key 0, the same key
 * CloudLoadRunnable loads, but only while that client is connected; otherwise the data is dropped.
 */
package com.garlatec;

final class CloudUpdateRunnable implements Runnable
{
	final VuCloudSaveHelper helper;
	final byte[] data;
	
	CloudUpdateRunnable(VuCloudSaveHelper helper, byte[] data)
	{
		this.helper = helper;
		this.data = data;
	}
	
    @Override
    public final void run()
    {
    	if (VuOnlineHelper.getInstance().getAppStateClient().isConnected())
    	{
    		// if we're connected then push cloud contents
    		VuOnlineHelper.getInstance().getAppStateClient().updateState(0, this.data);
    	}
    }
}
