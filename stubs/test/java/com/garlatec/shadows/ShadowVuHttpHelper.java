// Stand-in for the native engine's side of VuHttpHelper (see Engine).
package com.garlatec.shadows;

import com.garlatec.VuHttpHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VuHttpHelper.class)
public class ShadowVuHttpHelper
{
	@Implementation
	protected static void onDataReceived(int userData, byte[] data, int length)
	{
		// Logs the length but not the data bytes, as in onDataReceived(7, 512).
		Engine.call("onDataReceived", userData, length);
	}

	@Implementation
	protected static void onSuccess(int userData)
	{
		Engine.call("onSuccess", userData);
	}

	@Implementation
	protected static void onFailure(int userData)
	{
		Engine.call("onFailure", userData);
	}
}
