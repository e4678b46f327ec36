package com.garlatec;

final class CloudLoadRunnable implements Runnable
{
	final VuCloudSaveHelper helper;
	
	CloudLoadRunnable(VuCloudSaveHelper helper)
	{
		this.helper = helper;
	}
	
    @Override
    public final void run()
    {
    	// Reads slot 0, the slot CloudUpdateRunnable writes; when disconnected, onLoadResult still
    	// fires once, with an empty array.
    	if (VuOnlineHelper.getInstance().getAppStateClient().isConnected())
    	{
			// if we're connected then request cloud contents
    		VuOnlineHelper.getInstance().getAppStateClient().loadState(VuCloudSaveHelper.getInstance(), 0);
    	}
    	else
    	{
    		// otherwise pass empty array
    		VuCloudSaveHelper.onLoadResult(new byte[]{});
    	}
    }  
}
