/*
 * Tests VuHttpHelper, VuAnalyticsHelper and VuGamePadHelper by what they pass on. A local HTTP
 * server records each request, and the Engine and FlurryAgent log tags, read through Start.log,
 * show what reached the engine and the analytics SDK. The HTTP test launches the activity first
 * and polls the main looper, since its results come back asynchronously. The game pad test feeds
 * MOGA events straight to the helper's listener methods.
 */
package com.garlatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bda.controller.KeyEvent;
import com.bda.controller.MotionEvent;
import com.garlatec.blue.Start;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
	// The method, X-Level header and body of the last request the server got
	private static final AtomicReference<String> received = new AtomicReference<String>();

	// Serves /data (10000 bytes), /echo (2 bytes) and /missing (404)
	private static HttpServer serve() throws Exception
	{
		// Port 0 lets the system choose a free port, which request reads back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			received.set(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Level") + " "
				+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// Bodies are zero bytes: 10000 of them for /data and 2 for every other path, including
			// /missing, which sends its 2 bytes with a 404.
			byte[] body = new byte[path.equals("/data") ? 10000 : 2];
			exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	// Sends a request as the engine does, then waits for and returns what the engine heard of it
	private static List<String> request(HttpServer server, String path, String body, int id) throws Exception
	{
		VuHttpHelper http = VuHttpHelper.getInstance();
		HttpURLConnection connection = http.openConnection("http://127.0.0.1:" + server.getAddress().getPort() + path);
		http.setRequestProperty(connection, "X-Level", "7");
		http.setTimeoutMS(connection, 5000);
		http.sendRequest(connection, body.getBytes(StandardCharsets.UTF_8), id);
		List<String> heard = new ArrayList<String>();
		// Polls up to 200 times at 25 ms, about 5 seconds, until success or failure for this id is
		// heard; each pass idles the main looper so posted callbacks run, then rebuilds the list
		// from the whole log.
		for (int i = 0; i < 200 && !(heard.contains("onSuccess(" + id + ")") || heard.contains("onFailure(" + id + ")")); i++)
		{
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
			heard.clear();
			for (String call : Start.log("Engine"))
			{
				// The match is on "(" followed by the id, so id 1 would also match id 10; the
				// tests use ids 1 to 3.
				if (call.startsWith("on") && call.contains("(" + id))
				{
					heard.add(call);
				}
			}
		}
		return heard;
	}

	@Test
	public void httpRequestsReachTheEngine() throws Exception
	{
		Start.launch();
		HttpServer server = serve();
		try
		{
			// The expected chunks add up to the 10000-byte body: 4096 + 4096 + 1808.
			assertEquals(Arrays.asList("onDataReceived(1, 4096)", "onDataReceived(1, 4096)", "onDataReceived(1, 1808)",
				"onSuccess(1)"), request(server, "/data", "", 1));
			// An empty body gives a GET and a non-empty one a POST, with the X-Level header sent
			// either way; the trailing space stands for the empty body.
			assertEquals("GET 7 ", received.get());
			assertEquals(Arrays.asList("onDataReceived(2, 2)", "onSuccess(2)"), request(server, "/echo", "go", 2));
			assertEquals("POST 7 go", received.get());
			// The 404 gives only onFailure, with no onDataReceived for its 2-byte body.
			assertEquals(Arrays.asList("onFailure(3)"), request(server, "/missing", "", 3));
			// A string that is not a URL gives null instead of throwing.
			assertNull(VuHttpHelper.getInstance().openConnection("no url"));
		}
		finally
		{
			server.stop(0);
		}
	}

	@Test
	public void analyticsParamsGoWithOneEventOnly()
	{
		VuAnalyticsHelper analytics = VuAnalyticsHelper.getInstance();
		analytics.startParams();
		analytics.addParam("level", "3");
		analytics.addParam("mode", "race");
		analytics.logEvent("win");
		analytics.logEvent("quit");
		// Parameters go with the next event only and are then dropped, so the second event logs
		// null.
		assertEquals(Arrays.asList("logEvent(win, {level=3, mode=race})", "logEvent(quit, null)"), Start.log("FlurryAgent"));
	}

	@Test
	public void gamePadEventsReachTheEngine() throws Exception
	{
		Start.launch();
		VuGamePadHelper gamePad = VuGamePadHelper.getInstance();
		// Pairs are action and key code, where action 0 gives pressed true and 1 gives false; the
		// expected events map 96 to button 0, 100 to 4, 19 to 15 and 22 to 18, while codes 50 and
		// 18 produce no event.
		for (int[] key : new int[][] { { 0, 96 }, { 1, 100 }, { 0, 19 }, { 1, 22 }, { 0, 50 }, { 0, 18 } })
		{
			gamePad.onKeyEvent(new KeyEvent(key[0], key[1]));
		}
		float[] axes = new float[19];
		for (int axis = 0; axis < axes.length; axis++)
		{
			// Each axis reads its index halved, so axis 11 reads 5.5; the expected axis event
			// carries axes 0, 1, 11, 14, 17 and 18 in that order.
			axes[axis] = axis / 2f;
		}
		gamePad.onMotionEvent(new MotionEvent(axes));
		List<String> heard = Start.log("Engine");
		// 305419896 is 0x12345678, the device id that isDeviceConnected accepts below; index 0 of
		// the log, setInternalDataPath, is skipped.
		assertEquals(Arrays.asList("onMogaButtonEvent(305419896, 0, true)", "onMogaButtonEvent(305419896, 4, false)",
			"onMogaButtonEvent(305419896, 15, true)", "onMogaButtonEvent(305419896, 18, false)",
			"onMogaAxisEvent(305419896, 0.0, 0.5, 5.5, 7.0, 8.5, 9.0)"), heard.subList(1, heard.size()));
		assertTrue(gamePad.isDeviceConnected(0x12345678));
		assertFalse(gamePad.isDeviceConnected(77));
	}
}
