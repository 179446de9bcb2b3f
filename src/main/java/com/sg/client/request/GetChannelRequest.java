package com.sg.client.request;

public abstract class GetChannelRequest extends Request {
	public GetChannelRequest(String channel) {
		// The channel goes out as a string and comes back as a single int.
		super("channel", new Class<?>[] { int.class }, channel);
	}

	@Override
	protected void handle(Object[] answer) {
		responseHandle((Integer) answer[0]);
	}

	public abstract void responseHandle(int channel);
}
