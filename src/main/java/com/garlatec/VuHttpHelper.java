/*
 * Wraps HttpURLConnection for native code. openConnection builds a connection with caching off and
 * input on, and the caller sets headers and timeouts on that handle. sendRequest then posts an
 * HttpRequestRunnable to the UI thread with the body and a userData tag. Results return through
 * the native static callbacks, keyed by that userData.
 */
package com.garlatec;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;

public class VuHttpHelper
{
	// Singleton
	private static VuHttpHelper sharedInstance = new VuHttpHelper();
	public static VuHttpHelper getInstance() { return sharedInstance; }
	
	// Activity member
	private Activity activity = null;
	
	// Initialize
	public void initialize(Activity initialActivity)
	{
		activity = initialActivity;
	}
	
	// Open a connection to a URL
	public HttpURLConnection openConnection(String url)
	{
		HttpURLConnection connection = null;
		try
		{
			connection = (HttpURLConnection)new URL(url).openConnection();
			connection.setUseCaches(false);
			connection.setDoInput(true);
		}
		catch (Exception e)
		{
			// Any exception, for example from a malformed URL, yields null, so callers must check
			// the handle before using it.
			connection = null;
		}

		return connection;
	}
	
	// Set request property
	public void setRequestProperty(HttpURLConnection connection, String key, String value)
	{
		connection.setRequestProperty(key, value);
	}
	
	// Set timeout
	public void setTimeoutMS(HttpURLConnection connection, int timeoutMS)
	{
		// One value in milliseconds sets both the connect and read limits.
		connection.setConnectTimeout(timeoutMS);
		connection.setReadTimeout(timeoutMS);
	}
	
	// Send request
	public void sendRequest(HttpURLConnection connection, byte[] postBytes, int userData)
	{
		activity.runOnUiThread(new HttpRequestRunnable(this, connection, postBytes, userData));
	}

	// Native callbacks receiving request results
	native public static void onDataReceived(int userData, byte[] data, int length);
	native public static void onSuccess(int userData);
	native public static void onFailure(int userData);
}
