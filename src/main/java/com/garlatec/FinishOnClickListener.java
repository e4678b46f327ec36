/*
 * Click handler for the error dialog's Ok button that finishes the activity held by the
 * ErrorDialogRunnable's helper, whichever button index it is given.
 */
package com.garlatec;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener
{
	final ErrorDialogRunnable owner;
	
	FinishOnClickListener(ErrorDialogRunnable owner)
	{
		this.owner = owner;
	}
	
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	this.owner.helper.activity.finish();
    }
}
