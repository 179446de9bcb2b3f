package com.sg.client.request;

public abstract class SubmitRequest extends Request {
	public SubmitRequest(int userId, long sessionId, int score) {
		// The answer order is ranking, then the server time, matching the casts in handle.
		super("submit", new Class<?>[] { int.class, long.class }, userId, sessionId, score);
	}

	@Override
	protected void handle(Object[] answer) {
		responseHandle((Integer) answer[0], (Long) answer[1]);
	}

	/** @param serverTime the server's clock in milliseconds */
	public abstract void responseHandle(int ranking, long serverTime);
}
