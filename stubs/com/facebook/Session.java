/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): the session, opened for the
 * stand-in's signed-in user (FacebookStandIn) without a login screen.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A session with its state, its user and its permissions. Each change of state reaches the
 * callbacks that are added when it is delivered, later on the main looper. A login or a request
 * for new permissions, which needs the user's answer, completes later on the main looper too.
 */
public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	/** What opening asks: the permissions and the callback to add. */
	public static class OpenRequest {
		StatusCallback callback;
		List<String> permissions = new ArrayList<String>();

		public OpenRequest(Fragment fragment) {
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = new ArrayList<String>(permissions);
			return this;
		}
	}

	/** The further permissions to ask of an open session, and the callback to add. */
	public static class NewPermissionsRequest {
		StatusCallback callback;
		final List<String> permissions;

		public NewPermissionsRequest(Fragment fragment, String... permissions) {
			this.permissions = Arrays.asList(permissions);
		}

		public NewPermissionsRequest(Activity activity, String... permissions) {
			this.permissions = Arrays.asList(permissions);
		}

		public NewPermissionsRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	private static final String KEY_STATE = "com.facebook.Session.state";
	private static final String KEY_USER = "com.facebook.Session.user";
	private static final String KEY_PERMISSIONS = "com.facebook.Session.permissions";

	private static Session activeSession;

	private SessionState state;
	/** The id of the user that the session signed in; the graph answers "me" with that user. */
	String userId;
	private List<String> permissions = new ArrayList<String>();
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

	/** CREATED_TOKEN_LOADED with the cached token's permissions when a token is cached, else CREATED. */
	public Session(Context context) {
		if (FacebookStandIn.isTokenCached()) {
			state = SessionState.CREATED_TOKEN_LOADED;
			permissions = FacebookStandIn.cachedPermissions();
		} else {
			state = SessionState.CREATED;
		}
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/**
	 * A new session made active and opened: from the cached token, or else through the login when
	 * allowLoginUI; null when it cannot open.
	 */
	public static Session openActiveSession(Activity activity, Fragment fragment, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session(activity);
		if (session.state != SessionState.CREATED_TOKEN_LOADED && !allowLoginUI) {
			return null;
		}
		setActiveSession(session);
		session.openForRead(new OpenRequest(fragment).setCallback(callback));
		return session;
	}

	/**
	 * The active session when it is open; else a new session opened from the cached token and made
	 * active; null when no token is cached.
	 */
	public static Session openActiveSessionFromCache(Context context) {
		if (activeSession != null && activeSession.isOpened()) {
			return activeSession;
		}
		Session session = new Session(context);
		if (session.state != SessionState.CREATED_TOKEN_LOADED) {
			return null;
		}
		setActiveSession(session);
		session.openForRead(null);
		return session;
	}

	public static void saveSession(Session session, Bundle bundle) {
		if (session != null) {
			bundle.putString(KEY_STATE, session.state.name());
			bundle.putString(KEY_USER, session.userId);
			bundle.putStringArrayList(KEY_PERMISSIONS, new ArrayList<String>(session.permissions));
		}
	}

	/** The session that saveSession kept in the bundle, with the callback added; null when none was kept. */
	public static Session restoreSession(Context context, Object tokenCache, StatusCallback callback, Bundle bundle) {
		if (!bundle.containsKey(KEY_STATE)) {
			return null;
		}
		Session session = new Session(context);
		session.state = SessionState.valueOf(bundle.getString(KEY_STATE));
		session.userId = bundle.getString(KEY_USER);
		session.permissions = bundle.getStringArrayList(KEY_PERMISSIONS);
		if (callback != null) {
			session.addCallback(callback);
		}
		return session;
	}

	/**
	 * A cached token opens at once; else the login asks for the permissions and, later, signs in
	 * the stand-in's user (OPENED, and its token is cached) or fails when none is signed in.
	 */
	public void openForRead(OpenRequest request) {
		if (request != null && request.callback != null) {
			addCallback(request.callback);
		}
		if (state == SessionState.CREATED_TOKEN_LOADED) {
			userId = FacebookStandIn.signedInUser();
			setState(SessionState.OPENED, null);
			return;
		}
		if (request != null) {
			permissions = new ArrayList<String>(request.permissions);
		}
		setState(SessionState.OPENING, null);
		FacebookStandIn.post(new Runnable() {
			@Override
			public void run() {
				userId = FacebookStandIn.signedInUser();
				if (userId == null) {
					setState(SessionState.CLOSED_LOGIN_FAILED, new Exception("login failed: no user is signed in"));
				} else {
					FacebookStandIn.cacheToken(permissions);
					setState(SessionState.OPENED, null);
				}
			}
		});
	}

	/** Grants the permissions later, as the user would, and moves to OPENED_TOKEN_UPDATED. */
	public void requestNewPublishPermissions(final NewPermissionsRequest request) {
		if (request.callback != null) {
			addCallback(request.callback);
		}
		FacebookStandIn.post(new Runnable() {
			@Override
			public void run() {
				for (String permission : request.permissions) {
					if (!permissions.contains(permission)) {
						permissions.add(permission);
					}
				}
				FacebookStandIn.cacheToken(permissions);
				setState(SessionState.OPENED_TOKEN_UPDATED, null);
			}
		});
	}

	public void closeAndClearTokenInformation() {
		FacebookStandIn.setTokenCached(false);
		permissions = new ArrayList<String>();
		setState(SessionState.CLOSED, null);
	}

	/** No login screen is started for a result here, so no result is the session's. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public boolean isClosed() {
		return state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED;
	}

	public List<String> getPermissions() {
		return new ArrayList<String>(permissions);
	}

	public void addCallback(StatusCallback callback) {
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	private void setState(final SessionState newState, final Exception exception) {
		state = newState;
		FacebookStandIn.post(new Runnable() {
			@Override
			public void run() {
				for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
					callback.call(Session.this, newState, exception);
				}
			}
		});
	}
}
