// Stand-in for the native engine's side of Blue (see Engine).
package com.garlatec.shadows;

import com.garlatec.blue.Blue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Blue.class)
public class ShadowBlue extends ShadowNativeActivity
{
	@Implementation
	protected static void setInternalDataPath(String pathName)
	{
		Engine.call("setInternalDataPath", pathName);
	}
}
