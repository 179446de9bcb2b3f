package com.sg.client.request;

public abstract class HistoryRequest extends Request {
	public HistoryRequest(int userId, long sessionId) {
		// The answer is one table, read back as answer[0], and must stay the only answer type.
		super("history", new Class<?>[] { String[][].class }, userId, sessionId);
	}

	@Override
	protected void handle(Object[] answer) {
		responseHandle((String[][]) answer[0]);
	}

	/** @param historyList the last season's ten best: user id, name, head id, score */
	public abstract void responseHandle(String[][] historyList);
}
