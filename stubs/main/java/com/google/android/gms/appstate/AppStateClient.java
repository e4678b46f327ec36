// Stand-in for Play services' cloud save client, part of the small in-memory games service in
// stubs/: it keeps each player's slots for as long as the process lives, and hands results
// straight to the listener that was passed.
package com.google.android.gms.appstate;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.HashMap;
import java.util.Map;

public final class AppStateClient extends GooglePlayServicesClient
{
	public static final int STATUS_OK = 0;
	public static final int STATUS_STATE_KEY_NOT_FOUND = 2002;

	// player -> slot -> data
	private static final Map<String, Map<Integer, byte[]>> states = new HashMap<String, Map<Integer, byte[]>>();

	public AppStateClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener)
	{
		super(context, callbacks, failedListener);
	}

	public void updateState(int stateKey, byte[] data)
	{
		states.computeIfAbsent(playerName, k -> new HashMap<Integer, byte[]>()).put(stateKey, data.clone());
	}

	public void loadState(OnStateLoadedListener listener, int stateKey)
	{
		byte[] data = states.getOrDefault(playerName, new HashMap<Integer, byte[]>()).get(stateKey);
		listener.onStateLoaded(data == null ? STATUS_STATE_KEY_NOT_FOUND : STATUS_OK, stateKey, data);
	}

	public void resolveState(OnStateLoadedListener listener, int stateKey, String resolvedVersion, byte[] resolvedData)
	{
		updateState(stateKey, resolvedData);
		listener.onStateLoaded(STATUS_OK, stateKey, resolvedData);
	}
}
