/*
 * Runs HttpClient against an in-process GameServer, reached through the HttpClient.SERVER system
 * property. Every callback puts its result into a one-slot queue, and the test thread waits on
 * that queue after each request. The requests therefore run one at a time, and each answer belongs
 * to the request just sent. The first test chains register, submit and top ten with the registered
 * user id and session; the second points at a closed port.
 */
package com.sg.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.client.request.RegisterRequest;
import com.sg.client.request.SubmitRequest;
import com.sg.client.request.ToptenzRequest;
import com.sg.server.GameServer;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class HttpClientTest {
	/**
	 * Capacity 1: add throws IllegalStateException if a second answer arrives before the first is
	 * taken.
	 */
	private final BlockingQueue<Object> answers = new ArrayBlockingQueue<Object>(1);
	private GameServer server;

	@After
	public void tearDown() {
		// Clearing the property and stopping the server keep one test's address from leaking into
		// the next.
		System.clearProperty(HttpClient.SERVER);
		if (server != null) {
			server.stop();
		}
	}

	private Object answer() throws InterruptedException {
		// Waits at most ten seconds, so a request that never calls back fails with "no answer"
		// instead of hanging.
		Object answer = answers.poll(10, TimeUnit.SECONDS);
		assertTrue("no answer", answer != null);
		return answer;
	}

	@Test
	public void registerSubmitAndTopTen() throws Exception {
		server = new GameServer(0);
		System.setProperty(HttpClient.SERVER, "127.0.0.1:" + server.getPort());
		HttpClient.sendRequest(new RegisterRequest("ann", 3, "imei", "model", 0) {
			public void failed(int code) {
				answers.add(code);
			}

			public void responseHandle(int userId, long sessionId) {
				answers.add(new long[] { userId, sessionId });
			}
		}, "", 10000);
		// Success packs the user id and session into a long[]; a failure would put an Integer here
		// and the cast would throw.
		long[] login = (long[]) answer();
		final int userId = (int) login[0];

		HttpClient.sendRequest(new SubmitRequest(userId, login[1], 500) {
			public void failed(int code) {
				answers.add(code);
			}

			public void responseHandle(int ranking, long serverTime) {
				answers.add(ranking);
			}
		}, "", 10000);
		assertEquals(0, answer());

		HttpClient.sendRequest(new ToptenzRequest(userId, login[1]) {
			public void failed(int code) {
				answers.add(code);
			}

			public void responseHandle(int ranking, long nextTime, String[][] topList) {
				answers.add(topList);
			}
		}, "", 10000);
		String[][] top = (String[][]) answer();
		assertEquals(1, top.length);
		// The row holds user id, name, head id and score as strings, matching "ann", 3 and the
		// submitted 500.
		assertEquals(List.of("" + userId, "ann", "3", "500"), List.of(top[0]));
	}

	@Test
	public void failedWhenNothingListens() throws Exception {
		// A port bound and released at once most likely has no listener, so connecting to it is
		// refused.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		System.setProperty(HttpClient.SERVER, "127.0.0.1:" + port);
		HttpClient.sendRequest(new SubmitRequest(100000, 7, 500) {
			public void failed(int code) {
				answers.add(code);
			}

			public void responseHandle(int ranking, long serverTime) {
				answers.add("answered");
			}
		}, "", 10000);
		assertEquals(HttpClient.NO_SERVER, answer());
	}
}
