package com.sg.client.request;

public abstract class LoginRequest extends Request {
	public LoginRequest(int userId) {
		// The user id is sent, and the answer is only the session id.
		super("login", new Class<?>[] { long.class }, userId);
	}

	@Override
	protected void handle(Object[] answer) {
		responseHandle((Long) answer[0]);
	}

	public abstract void responseHandle(long sessionId);
}
