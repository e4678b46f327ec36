/*
 * Performs one HTTP request on a background thread and reports back through VuHttpHelper's static
 * callbacks, each keyed by requestId. doInBackground sends the body and streams the response in
 * chunks to onDataReceived on the worker thread. onPostExecute then calls onSuccess or onFailure
 * on the UI thread.
 */
package com.garlatec;

import android.os.AsyncTask;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

final class HttpRequestTask extends AsyncTask<Void, Void, Boolean>
{
	final VuHttpHelper helper;
	private HttpURLConnection connection = null;
	private byte[] body = null;
	private int requestId;
	
	public HttpRequestTask(VuHttpHelper helper, HttpURLConnection connection, byte[]body, int requestId)
	{
		this.helper = helper;
		this.connection = connection;
		this.body = body;
		this.requestId = requestId;
	}
	
	private Boolean performRequest()
	{
		Boolean result = false;
		
		try
		{
			// A non-empty body turns the request into a POST, and a zero-length body sends a GET.
			if (this.body.length > 0)
			{
				this.connection.setRequestMethod("POST");
				this.connection.setDoOutput(true);
				OutputStream os = this.connection.getOutputStream();
				os.write(this.body, 0, this.body.length);
				os.flush();
				os.close();
			}
			else
			{
				this.connection.setRequestMethod("GET");
			}
			
			InputStream is = this.connection.getInputStream();
			byte[] buffer = new byte[4096];
			
			int offs = 0;
			int count = 0;
			// Each read fills the buffer from offs onward, and every full 4096-byte buffer is
			// handed over before filling restarts at 0. For example, a 10000-byte response arrives
			// as 4096, 4096, and then 1808 bytes after the loop.
			while ((count = is.read(buffer, offs, buffer.length - offs)) != -1)
			{
				offs += count;
				if (offs == buffer.length)
				{
					// The same buffer is reused, so each chunk stays valid only until the next
					// read overwrites it.
					VuHttpHelper.onDataReceived(this.requestId, buffer, offs);
					offs = 0;
				}
			}
			
			if (offs > 0)
			{
				VuHttpHelper.onDataReceived(this.requestId, buffer, offs);
			}
			
			// Only 2xx codes count as success (204 / 100 is 2), and any exception leaves result
			// false.
			result = this.connection.getResponseCode() / 100 == 2;
		}
		catch (Exception e)
		{
			// catch error
		}
		finally
		{
			if (connection != null)
			{
				this.connection.disconnect();
			}
		}
		
		return result;
	}
	
    @Override
    protected Boolean doInBackground(Void... params)
    {
    	return performRequest();
    }
    
    @Override
    protected void onPostExecute(Boolean result)
    {
    	if (result)
    	{
    		VuHttpHelper.onSuccess(this.requestId);
    	}
    	else
    	{
    		VuHttpHelper.onFailure(this.requestId);
    	}
    }
}
