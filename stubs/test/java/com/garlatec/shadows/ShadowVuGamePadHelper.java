// Stand-in for the native engine's side of VuGamePadHelper (see Engine).
package com.garlatec.shadows;

import com.garlatec.VuGamePadHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VuGamePadHelper.class)
public class ShadowVuGamePadHelper
{
	@Implementation
	protected static void onMogaConnected()
	{
		Engine.call("onMogaConnected");
	}

	@Implementation
	protected static void onMogaButtonEvent(int deviceId, int button, boolean bDown)
	{
		Engine.call("onMogaButtonEvent", deviceId, button, bDown);
	}

	@Implementation
	protected static void onMogaAxisEvent(int deviceId, float xAxis, float yAxis, float zAxis, float RzAxis,
		float leftTriggerAxis, float rightTriggerAxis)
	{
		Engine.call("onMogaAxisEvent", deviceId, xAxis, yAxis, zAxis, RzAxis, leftTriggerAxis, rightTriggerAxis);
	}
}
