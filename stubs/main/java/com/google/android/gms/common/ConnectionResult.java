// Stand-in for Play services' connection result: why a client could not connect (here always
// that the player must sign in), and the screen that resolves it.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

public final class ConnectionResult
{
	private final Intent resolution;

	public ConnectionResult(Intent resolution)
	{
		this.resolution = resolution;
	}

	public boolean hasResolution()
	{
		return resolution != null;
	}

	public void startResolutionForResult(Activity activity, int requestCode)
	{
		activity.startActivityForResult(resolution, requestCode);
	}
}
