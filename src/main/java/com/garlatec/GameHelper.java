/*
 * Drives sign-in for a set of game services clients and reports it to one listener. setup must run
 * first: it stores the listener and creates the clients whose flags are set, and every later call
 * loops over that list. onStart and beginUserInitiatedSignIn start connections. Their results come
 * back through onConnected and onConnectionFailed, and the connecting flag makes each attempt
 * report one success or one failure. A failed attempt keeps its ConnectionResult so that the next
 * user-initiated sign-in can open its resolution screen, whose outcome returns through
 * onActivityResult.
 */
package com.garlatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;

import java.util.ArrayList;

/**
 * Connects the game services clients that setup asks for and tells the listener when the player
 * signs in, fails to sign in or signs out.
 */
public class GameHelper implements GooglePlayServicesClient.ConnectionCallbacks,
	GooglePlayServicesClient.OnConnectionFailedListener
{
	// Listener of sign-in events
	public interface GameHelperListener
	{
		void onSignInSucceeded();
		void onSignInFailed();
		void onSignOutComplete();
	}
	
	// Clients setup can create, as bit flags
	public static final int CLIENT_GAMES = 1;
	/**
	 * Flags combine with bitwise OR, so CLIENT_GAMES | CLIENT_APPSTATE is 5; setup tests each bit
	 * on its own and creates both clients for 5.
	 */
	public static final int CLIENT_APPSTATE = 4;
	
	// Request code of the sign-in resolution
	static final int RC_RESOLVE = 9001;
	
	// Result of a games screen where the player signed out
	static final int RESULT_RECONNECT_REQUIRED = 10001;
	
	// Activity member
	private Activity activity = null;
	
	// Listener
	private GameHelperListener listener = null;
	
	// Clients
	private GamesClient gamesClient = null;
	private AppStateClient appStateClient = null;
	private ArrayList<GooglePlayServicesClient> clients = new ArrayList<GooglePlayServicesClient>();
	
	// Whether a connection is under way, so that it is reported once
	private boolean connecting = false;
	
	// Why the last connection failed, null when it didn't
	private ConnectionResult connectionResult = null;
	
	public GameHelper(Activity activity)
	{
		this.activity = activity;
	}
	
	// Set listener and create the clients the flags ask for
	public void setup(GameHelperListener listener, int clientsToUse)
	{
		this.listener = listener;
		if ((clientsToUse & CLIENT_GAMES) != 0)
		{
			gamesClient = new GamesClient(activity, this, this);
			clients.add(gamesClient);
		}
		if ((clientsToUse & CLIENT_APPSTATE) != 0)
		{
			appStateClient = new AppStateClient(activity, this, this);
			clients.add(appStateClient);
		}
	}
	
	// Start: automatic sign-in
	public void onStart(Activity activity)
	{
		// Replaces the activity given to the constructor, so resolution screens start from this
		// one, while the clients keep the activity they were created with in setup.
		this.activity = activity;
		connect();
	}
	
	// Stop
	public void onStop()
	{
		disconnect();
	}
	
	public void onActivityResult(int request, int response, Intent data)
	{
		if (request == RC_RESOLVE)
		{
			// The player went through the sign-in resolution: connect again, unless cancelled.
			if (response == Activity.RESULT_OK)
			{
				connect();
			}
			else
			{
				listener.onSignInFailed();
			}
		}
		else if (response == RESULT_RECONNECT_REQUIRED)
		{
			signOut();
		}
	}
	
	public boolean isSignedIn()
	{
		// True only when every client is connected; with no clients, as before setup, the loop is
		// empty and the result is true.
		for (GooglePlayServicesClient client : clients)
		{
			if (!client.isConnected())
			{
				return false;
			}
		}
		return true;
	}
	
	public void signOut()
	{
		disconnect();
		listener.onSignOutComplete();
	}
	
	public void beginUserInitiatedSignIn()
	{
		if (isSignedIn())
		{
			// Already connected: success is reported again without a new connection.
			listener.onSignInSucceeded();
		}
		else if (connectionResult != null && connectionResult.hasResolution())
		{
			// The failure kept from the last attempt carries a screen, and its outcome returns to
			// onActivityResult under RC_RESOLVE.
			connectionResult.startResolutionForResult(activity, RC_RESOLVE);
		}
		else
		{
			connect();
		}
	}
	
	public GamesClient getGamesClient()
	{
		return gamesClient;
	}
	
	public AppStateClient getAppStateClient()
	{
		return appStateClient;
	}
	
	private void connect()
	{
		connecting = true;
		// The previous failure is dropped so that a new attempt never reuses its resolution.
		connectionResult = null;
		for (GooglePlayServicesClient client : clients)
		{
			client.connect();
		}
	}
	
	private void disconnect()
	{
		connecting = false;
		for (GooglePlayServicesClient client : clients)
		{
			client.disconnect();
		}
	}
	
	@Override
	public void onConnected(Bundle connectionHint)
	{
		// Signed in once every client is connected.
		if (connecting && isSignedIn())
		{
			// Cleared so that later callbacks of the same attempt report nothing more.
			connecting = false;
			listener.onSignInSucceeded();
		}
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult result)
	{
		// Only the first failure of an attempt is kept and reported; failures after it, or after
		// onStop, find connecting false and are dropped.
		if (connecting)
		{
			connecting = false;
			connectionResult = result;
			listener.onSignInFailed();
		}
	}
}
