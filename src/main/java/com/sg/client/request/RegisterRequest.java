package com.sg.client.request;

public abstract class RegisterRequest extends Request {
	public RegisterRequest(String name, int headId, String device, String model, int channel) {
		// Parameter order is the wire order, and the answer is the user id, then the session id.
		super("register", new Class<?>[] { int.class, long.class }, name, headId, device, model, channel);
	}

	@Override
	protected void handle(Object[] answer) {
		responseHandle((Integer) answer[0], (Long) answer[1]);
	}

	public abstract void responseHandle(int userId, long sessionId);
}
