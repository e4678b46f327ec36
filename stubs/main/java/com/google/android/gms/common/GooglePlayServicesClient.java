// Stand-in for Play services' client connection, part of the small in-memory games service in
// stubs/: connecting signs in the device's first Google account, whose name is the player's;
// with no such account the connection fails, and the system's add-account screen resolves
// that. Each connection and disconnection is logged under the client's class name.
package com.google.android.gms.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

public abstract class GooglePlayServicesClient
{
	public interface ConnectionCallbacks
	{
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener
	{
		void onConnectionFailed(ConnectionResult result);
	}

	private final Context context;
	private final ConnectionCallbacks callbacks;
	private final OnConnectionFailedListener failedListener;

	// The signed-in player's name, null while not connected
	protected String playerName = null;

	protected GooglePlayServicesClient(Context context, ConnectionCallbacks callbacks,
		OnConnectionFailedListener failedListener)
	{
		this.context = context;
		this.callbacks = callbacks;
		this.failedListener = failedListener;
	}

	/**
	 * Calls back before returning, unlike Play services, where connect returns at once and the
	 * callback comes later on the main thread.
	 */
	public void connect()
	{
		Log.i(getClass().getSimpleName(), "connect()");
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		if (accounts.length == 0)
		{
			failedListener.onConnectionFailed(new ConnectionResult(new Intent(Settings.ACTION_ADD_ACCOUNT)));
		}
		else
		{
			playerName = accounts[0].name;
			callbacks.onConnected(null);
		}
	}

	public void disconnect()
	{
		Log.i(getClass().getSimpleName(), "disconnect()");
		playerName = null;
	}

	public boolean isConnected()
	{
		return playerName != null;
	}
}
