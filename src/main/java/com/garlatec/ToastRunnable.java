/*
 * Runnable that shows the message as a long toast on the helper's activity; VuSysHelper.showToast
 * posts it through runOnUiThread.
 */
package com.garlatec;

import android.widget.Toast;

final class ToastRunnable implements Runnable
{
	final VuSysHelper helper;
	final String message;
	
	ToastRunnable(VuSysHelper helper, String message)
	{
		this.helper = helper;
		this.message = message;
	}
	
    @Override
    public final void run()
    {
    	Toast.makeText(this.helper.activity, this.message, Toast.LENGTH_LONG).show();
    }  
}
