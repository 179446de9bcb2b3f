package com.sg.server;

import com.sg.zalteZo.request.StringUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the game server that com.sg.client talks to: an HTTP server on the loopback that
 * keeps players and scores in memory. A season ends each midnight; its ten best become the
 * history and the scores start again. Commands (POST /command, StringUtil format):
 * register(name, headId, device, model, channel) -> userId#sessionId; login(userId) -> sessionId;
 * submit(userId, sessionId, score) -> ranking#serverTime; toptenz(userId, sessionId) ->
 * ranking#msToNextSeason#[[userId|name|headId|score]|...]; history(userId, sessionId) -> last
 * season's list; channel(name) -> the channel's switch (0 on), set with name=value arguments, 1 if
 * unset. Errors: 400 unreadable request, 401 wrong session, 404 unknown command or player.
 */
public class GameServer implements HttpHandler {
	/** Refuses a request with an HTTP status. */
	static class Refused extends Exception {
		final int status;

		Refused(int status) {
			this.status = status;
		}
	}

	static class Player {
		int id;
		String name;
		int headId;
		long session;
		int score;
	}

	private final HttpServer server;
	private final Map<Integer, Player> players = new LinkedHashMap<Integer, Player>();
	private final Map<String, Integer> channels = new HashMap<String, Integer>();
	private final Random random = new Random();
	private String[][] history = new String[0][];
	private long seasonEnd = nextMidnight();
	private int nextId = 100000;

	/** Starts the server on the loopback; port 0 takes a free one. */
	public GameServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Arguments: [port (default 9999)] [channel=value ...] */
	public static void main(String[] args) throws IOException {
		GameServer gameServer = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 9999);
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=");
			gameServer.channels.put(pair[0], Integer.parseInt(pair[1]));
		}
		System.out.println("game server on 127.0.0.1:" + gameServer.getPort());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		int status = 200;
		String answer = "";
		try {
			answer = answer(exchange.getRequestURI().getPath().substring(1), body);
		} catch (Refused e) {
			status = e.status;
		} catch (Exception e) {
			status = 400;
		}
		byte[] bytes = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private synchronized String answer(String command, String body) throws Exception {
		if (System.currentTimeMillis() >= seasonEnd) {
			history = topTen();
			for (Player player : players.values()) {
				player.score = 0;
			}
			seasonEnd = nextMidnight();
		}
		if (command.equals("register")) {
			Object[] p = StringUtil.resolver(body, String.class, int.class, String.class, String.class, int.class);
			Player player = new Player();
			player.id = nextId++;
			player.name = (String) p[0];
			player.headId = (Integer) p[1];
			players.put(player.id, player);
			return StringUtil.build(player.id, newSession(player));
		} else if (command.equals("login")) {
			return StringUtil.build(newSession(player((Integer) StringUtil.resolver(body, int.class)[0])));
		} else if (command.equals("channel")) {
			Integer value = channels.get(StringUtil.resolver(body, String.class)[0]);
			return StringUtil.build(value == null ? 1 : value);
		}
		boolean submit = command.equals("submit");
		if (!submit && !command.equals("toptenz") && !command.equals("history")) {
			throw new Refused(404);
		}
		Object[] p = submit ? StringUtil.resolver(body, int.class, long.class, int.class)
				: StringUtil.resolver(body, int.class, long.class);
		Player player = player((Integer) p[0]);
		if (player.session != (Long) p[1]) {
			throw new Refused(401);
		}
		if (submit) {
			player.score = Math.max(player.score, (Integer) p[2]);
			return StringUtil.build(ranking().indexOf(player), System.currentTimeMillis());
		} else if (command.equals("toptenz")) {
			return StringUtil.build(ranking().indexOf(player), seasonEnd - System.currentTimeMillis(), topTen());
		}
		return StringUtil.build((Object) history);
	}

	private Player player(int id) throws Refused {
		Player player = players.get(id);
		if (player == null) {
			throw new Refused(404);
		}
		return player;
	}

	private long newSession(Player player) {
		player.session = (random.nextLong() & Long.MAX_VALUE) | 1;
		return player.session;
	}

	/** Every player, best score first. */
	private List<Player> ranking() {
		List<Player> list = new ArrayList<Player>(players.values());
		Collections.sort(list, new Comparator<Player>() {
			@Override
			public int compare(Player a, Player b) {
				return b.score - a.score;
			}
		});
		return list;
	}

	private String[][] topTen() {
		List<Player> list = ranking();
		List<String[]> rows = new ArrayList<String[]>();
		for (Player player : list.subList(0, Math.min(10, list.size()))) {
			if (player.score > 0) {
				rows.add(new String[] { "" + player.id, player.name, "" + player.headId, "" + player.score });
			}
		}
		return rows.toArray(new String[0][]);
	}

	private static long nextMidnight() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
}
