/*
 * Bundles a prepared connection, body and request id so the request can be queued and started
 * later; each run builds a fresh HttpRequestTask, because a single AsyncTask can be executed only
 * once.
 */
package com.garlatec;

import java.net.HttpURLConnection;

final class HttpRequestRunnable implements Runnable
{
	final VuHttpHelper helper;
	final HttpURLConnection connection;
	final byte[] body;
	final int requestId;
	
	HttpRequestRunnable(VuHttpHelper helper, HttpURLConnection connection, byte[] body, int requestId)
	{
		this.helper = helper;
		this.connection = connection;
		this.body = body;
		this.requestId = requestId;
	}
	
	@Override
	public final void run()
	{
		new HttpRequestTask(this.helper, this.connection, this.body, this.requestId).execute();
	}
}
