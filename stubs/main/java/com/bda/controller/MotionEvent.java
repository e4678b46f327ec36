// Stand-in for the MOGA controller SDK's motion event: each axis's value, indexed by axis.
package com.bda.controller;

public final class MotionEvent
{
	private final float[] axisValues;

	public MotionEvent(float... axisValues)
	{
		this.axisValues = axisValues;
	}

	public float getAxisValue(int axis)
	{
		return axisValues[axis];
	}
}
