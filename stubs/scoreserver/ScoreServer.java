/*
 * Stand-in for the game's score server (not the real one): a small HTTP server on this machine
 * that answers the two calls of com.ralbemex.galaxis.network.RestInterface in JSON. It keeps each
 * player's best score per mode in memory; fewer touches win, then less time.
 * Start it with: mvn -B -q compile exec:java@score-server   (port 8787, or the first argument)
 */
package scoreserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoreServer {

	/** What addScore reads (the key and sign that come with it are not checked). */
	static class AddScore {
		String fbid;
		String fbname;
		int hsTouches;
		int hsTime;
		int hsMode;
	}

	/** What getScore reads. */
	static class GetScore {
		String fbid;
		int hsMode;
		List<String> fbids;
	}

	/** One player's best score in a mode, as getScore answers it. */
	static class Entry {
		String fbid;
		String fbname;
		int hsTouches;
		int hsTime;
		boolean isRequester;
	}

	static class AddScoreAnswer {
		int status;
	}

	static class GetScoreAnswer {
		List<Entry> friendsList = new ArrayList<Entry>();
	}

	private static final Comparator<Entry> BEST_FIRST = new Comparator<Entry>() {
		@Override
		public int compare(Entry a, Entry b) {
			return a.hsTouches != b.hsTouches ? a.hsTouches - b.hsTouches : a.hsTime - b.hsTime;
		}
	};

	private final Gson gson = new Gson();
	/** mode -> player id -> best score */
	private final Map<Integer, Map<String, Entry>> best = new HashMap<Integer, Map<String, Entry>>();
	private final HttpServer server;

	private ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
		server.createContext("/addScore", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange, addScore(gson.fromJson(read(exchange), AddScore.class)));
			}
		});
		server.createContext("/getScore", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange, getScore(gson.fromJson(read(exchange), GetScore.class)));
			}
		});
		server.start();
	}

	public static ScoreServer start(int port) {
		try {
			return new ScoreServer(port);
		} catch (IOException e) {
			throw new RuntimeException("cannot serve on port " + port, e);
		}
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
		start(port);
		System.out.println("Score server stand-in on http://localhost:" + port);
	}

	/**
	 * Keeps the score when it is the player's first in its mode (status 0) or better than the
	 * record (status 1); a score that is not better leaves the record (status 2).
	 */
	synchronized AddScoreAnswer addScore(AddScore request) {
		Map<String, Entry> scores = best.get(request.hsMode);
		if (scores == null) {
			scores = new HashMap<String, Entry>();
			best.put(request.hsMode, scores);
		}
		Entry score = new Entry();
		score.fbid = request.fbid;
		score.fbname = request.fbname;
		score.hsTouches = request.hsTouches;
		score.hsTime = request.hsTime;

		AddScoreAnswer answer = new AddScoreAnswer();
		Entry record = scores.get(request.fbid);
		if (record == null) {
			answer.status = 0;
		} else if (BEST_FIRST.compare(score, record) < 0) {
			answer.status = 1;
		} else {
			answer.status = 2;
			return answer;
		}
		scores.put(request.fbid, score);
		return answer;
	}

	/**
	 * The best scores of the requester and the asked friends in the mode, best first, the
	 * requester's marked; players without a score in that mode are left out.
	 */
	synchronized GetScoreAnswer getScore(GetScore request) {
		Set<String> ids = new LinkedHashSet<String>();
		ids.add(request.fbid);
		if (request.fbids != null) {
			ids.addAll(request.fbids);
		}
		GetScoreAnswer answer = new GetScoreAnswer();
		Map<String, Entry> scores = best.get(request.hsMode);
		for (String id : ids) {
			Entry record = scores == null ? null : scores.get(id);
			if (record != null) {
				Entry entry = new Entry();
				entry.fbid = record.fbid;
				entry.fbname = record.fbname;
				entry.hsTouches = record.hsTouches;
				entry.hsTime = record.hsTime;
				entry.isRequester = id.equals(request.fbid);
				answer.friendsList.add(entry);
			}
		}
		Collections.sort(answer.friendsList, BEST_FIRST);
		return answer;
	}

	private static String read(HttpExchange exchange) throws IOException {
		StringBuilder body = new StringBuilder();
		InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), "UTF-8");
		char[] buffer = new char[1024];
		for (int n; (n = in.read(buffer)) > 0;) {
			body.append(buffer, 0, n);
		}
		return body.toString();
	}

	private void answer(HttpExchange exchange, Object answer) throws IOException {
		byte[] body = gson.toJson(answer).getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
