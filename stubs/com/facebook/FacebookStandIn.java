/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): the in-memory graph that the
 * stand-in's Session and Request work on, with the switches that runs and tests set.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The graph: users (id, name, gender, locale, whether they have the app installed), friendships and
 * each user's feed; the device's account, which opening a session signs in; the token cache with
 * its permissions; and the switches for an expired token (error 190) and a cut network (error -1).
 */
public final class FacebookStandIn {

	private static final class User {
		final Map<String, Object> fields = new HashMap<String, Object>();
		final Set<String> friends = new LinkedHashSet<String>();
		final List<Bundle> feed = new ArrayList<Bundle>();
	}

	private static final Map<String, User> users = new LinkedHashMap<String, User>();
	private static String signedIn;
	private static boolean tokenCached;
	private static final List<String> cachedPermissions = new ArrayList<String>();
	private static boolean tokenExpired;
	private static boolean networkCut;

	private FacebookStandIn() {
	}

	/** An empty graph, no signed-in user, no cached token, switches off, no active session. */
	public static void reset() {
		users.clear();
		signedIn = null;
		setTokenCached(false);
		tokenExpired = false;
		networkCut = false;
		Session.setActiveSession(null);
	}

	public static void addUser(String id, String name, String gender, String locale, boolean installed) {
		User user = new User();
		user.fields.put("id", id);
		user.fields.put("name", name);
		user.fields.put("gender", gender);
		user.fields.put("locale", locale);
		// as the graph answers it: true when installed, absent otherwise
		if (installed) {
			user.fields.put("installed", Boolean.TRUE);
		}
		users.put(id, user);
	}

	/** Makes the two users friends, both ways. */
	public static void addFriends(String id, String otherId) {
		users.get(id).friends.add(otherId);
		users.get(otherId).friends.add(id);
	}

	/** The user that opening a session signs in (through the login or from a cached token). */
	public static void signInAs(String id) {
		signedIn = id;
	}

	/** With a cached token, new Session(context) starts CREATED_TOKEN_LOADED and opens without login. */
	public static void setTokenCached(boolean cached) {
		tokenCached = cached;
		cachedPermissions.clear();
	}

	/** The parameters of each POST to me/feed by that user, in order. */
	public static List<Bundle> feed(String id) {
		return new ArrayList<Bundle>(users.get(id).feed);
	}

	/** Requests answer error 190 while set. */
	public static void setTokenExpired(boolean expired) {
		tokenExpired = expired;
	}

	/** Requests answer error -1 while set. */
	public static void setNetworkCut(boolean cut) {
		networkCut = cut;
	}

	static boolean isTokenCached() {
		return tokenCached;
	}

	static List<String> cachedPermissions() {
		return new ArrayList<String>(cachedPermissions);
	}

	/** Keeps the token of a session that has opened, with its permissions, for the next session. */
	static void cacheToken(List<String> permissions) {
		setTokenCached(true);
		cachedPermissions.addAll(permissions);
	}

	static String signedInUser() {
		return signedIn;
	}

	/** Runs the work later on the main looper, as the answers of the real service arrive. */
	static void post(Runnable work) {
		new Handler(Looper.getMainLooper()).post(work);
	}

	/** Answers a request from the graph, or records a post into it. */
	static Response answer(Session session, String graphPath, Bundle parameters, HttpMethod method) {
		// no answer from the service, or no open session to ask with
		if (networkCut || session == null || !session.isOpened()) {
			return error(-1);
		}
		User me = users.get(session.userId);
		// the token is no longer valid
		if (tokenExpired || me == null) {
			return error(190);
		}
		String fields = parameters.getString("fields");
		if (method == HttpMethod.GET && graphPath.equals("me")) {
			return new Response(select(me, fields == null ? "id,name,gender,locale" : fields), null);
		}
		if (method == HttpMethod.GET && graphPath.equals("me/friends")) {
			List<Object> data = new ArrayList<Object>();
			for (String id : me.friends) {
				data.add(select(users.get(id), fields == null ? "id,name" : fields));
			}
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("data", data);
			return new Response(result, null);
		}
		if (method == HttpMethod.POST && graphPath.equals("me/feed")) {
			me.feed.add(new Bundle(parameters));
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("id", me.fields.get("id") + "_" + me.feed.size());
			return new Response(result, null);
		}
		// a path that the graph does not serve
		return error(100);
	}

	/** The user's fields that were asked for and that the graph has. */
	private static Map<String, Object> select(User user, String fields) {
		Map<String, Object> result = new HashMap<String, Object>();
		for (String field : fields.split(",")) {
			if (user.fields.containsKey(field)) {
				result.put(field, user.fields.get(field));
			}
		}
		return result;
	}

	private static Response error(int code) {
		return new Response(null, new FacebookRequestError(code));
	}
}
