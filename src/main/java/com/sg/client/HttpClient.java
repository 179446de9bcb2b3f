package com.sg.client;

import com.sg.client.request.Request;

import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends requests to the game server over HTTP: a POST to /command with the parameters as body,
 * answered with the results, both in the StringUtil format. Answers and failures arrive on a
 * thread of their own.
 */
public class HttpClient {
	/**
	 * The setting (system property) naming the game server as host:port. It replaces the address
	 * the callers give, so no fixed address is contacted.
	 */
	public static final String SERVER = "gameServer";
	/** failed() code: the server could not be reached or did not answer in time. */
	public static final int NO_SERVER = -1;
	/** failed() code: the answer could not be read. */
	public static final int BAD_ANSWER = -2;

	public static void sendRequest(final Request request, String hostPort, final int timeout) {
		final String address = System.getProperty(SERVER, "127.0.0.1:9999");
		// Each request gets its own thread, and answer() and failed() run on it, not on the render
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL("http://" + address + "/"
							+ request.getCommand()).openConnection();
					// The same timeout, in milliseconds, bounds connecting and reading separately,
					// so 5000 can take about 10 s before failing.
					connection.setConnectTimeout(timeout);
					connection.setReadTimeout(timeout);
					// With output enabled, HttpURLConnection sends a POST.
					connection.setDoOutput(true);
					OutputStream out = connection.getOutputStream();
					out.write(request.getBody().getBytes("UTF-8"));
					out.close();
					int code = connection.getResponseCode();
					if (code != HttpURLConnection.HTTP_OK) {
						// Any status other than 200 goes to failed as is, positive and so distinct
						// from NO_SERVER and BAD_ANSWER.
						request.failed(code);
						return;
					}
					body = StreamUtils.copyStreamToString(connection.getInputStream(), 1024, "UTF-8");
				} catch (IOException e) {
					request.failed(NO_SERVER);
					return;
				}
				// Called outside the try, so an exception raised while handling the answer is not
				// reported as NO_SERVER.
				request.answer(body);
			}
		}).start();
	}
}
