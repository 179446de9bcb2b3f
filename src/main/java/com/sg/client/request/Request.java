package com.sg.client.request;

import com.sg.client.HttpClient;
import com.sg.zalteZo.request.StringUtil;

/**
 * A call to the game server: the command, its parameters and the types of the answer, all sent
 * and read in the StringUtil format.
 */
public abstract class Request {
	private final String command;
	private final Object[] params;
	private final Class<?>[] answerTypes;

	/**
	 * params are sent in the given order, so subclasses must list them as the server expects.
	 */
	protected Request(String command, Class<?>[] answerTypes, Object... params) {
		this.command = command;
		this.answerTypes = answerTypes;
		this.params = params;
	}

	public String getCommand() {
		return command;
	}

	public String getBody() {
		return StringUtil.build(params);
	}

	/** Reads the server's answer and hands it to responseHandle, or BAD_ANSWER to failed. */
	public void answer(String body) {
		Object[] answer;
		try {
			// Any parse exception becomes BAD_ANSWER. handle runs outside the try, so an exception
			// from a handler is not turned into a failure.
			answer = StringUtil.resolver(body, answerTypes);
		} catch (Exception e) {
			failed(HttpClient.BAD_ANSWER);
			return;
		}
		handle(answer);
	}

	/**
	 * Casts in handle must follow the order of answerTypes.
	 */
	protected abstract void handle(Object[] answer);

	/** The request failed: code is the HTTP status, or HttpClient.NO_SERVER / BAD_ANSWER. */
	public abstract void failed(int code);
}
