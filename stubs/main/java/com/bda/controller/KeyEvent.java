// Stand-in for the MOGA controller SDK's key event: an action (0 down) and a key code.
package com.bda.controller;

public final class KeyEvent
{
	private final int action;
	private final int keyCode;

	public KeyEvent(int action, int keyCode)
	{
		this.action = action;
		this.keyCode = keyCode;
	}

	public int getAction()
	{
		return action;
	}

	public int getKeyCode()
	{
		return keyCode;
	}
}
