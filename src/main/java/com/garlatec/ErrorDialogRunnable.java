/*
 * Runnable that shows a non-cancellable alert with the given message, so the user cannot dismiss
 * it without pressing its single Ok button, which FinishOnClickListener handles by closing the
 * activity.
 */
package com.garlatec;

import android.app.AlertDialog;

final class ErrorDialogRunnable implements Runnable
{
	final VuSysHelper helper;
	final String message;
	
	ErrorDialogRunnable(VuSysHelper helper, String message)
	{
		this.helper = helper;
		this.message = message;
	}
	
    @Override
    public final void run()
    {
    	new AlertDialog.Builder(this.helper.activity)
		.setMessage(this.message)
		.setPositiveButton("Ok", new FinishOnClickListener(this))
		.setCancelable(false)
		.show();
    }  
}
