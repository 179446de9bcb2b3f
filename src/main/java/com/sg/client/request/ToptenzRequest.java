package com.sg.client.request;

public abstract class ToptenzRequest extends Request {
	public ToptenzRequest(int userId, long sessionId) {
		// There are three answer values, and handle casts them in this same order, so the two
		// lists must change together.
		super("toptenz", new Class<?>[] { int.class, long.class, String[][].class }, userId, sessionId);
	}

	@Override
	protected void handle(Object[] answer) {
		responseHandle((Integer) answer[0], (Long) answer[1], (String[][]) answer[2]);
	}

	/**
	 * @param ranking the player's place, 0 first
	 * @param nextTime milliseconds until the next season
	 * @param topList the ten best: user id, name, head id, score
	 */
	public abstract void responseHandle(int ranking, long nextTime, String[][] topList);
}
