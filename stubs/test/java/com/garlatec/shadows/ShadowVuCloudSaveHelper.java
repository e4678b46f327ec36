// Stand-in for the native engine's side of VuCloudSaveHelper (see Engine).
package com.garlatec.shadows;

import com.garlatec.VuCloudSaveHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VuCloudSaveHelper.class)
public class ShadowVuCloudSaveHelper
{
	@Implementation
	protected static void onLoadResult(byte[] bytes)
	{
		Engine.call("onLoadResult", bytes);
	}
}
