package com.ralbemex.galaxis;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.LoggingBehavior;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;

import unnamed.AuthSessionCallback;
import unnamed.EngineActivity;
import unnamed.LoginActivityLauncher;

/**
 * Base of the game screen: keeps the one active Facebook session as FacebookSessionFragment does
 * for the other screens, and opens the login screen when a share needs a login.
 */
public abstract class AuthActivity extends EngineActivity {

	public Session.StatusCallback statusCallback = new AuthSessionCallback(this);

	/**
	 * Called on each change of the session's state; subclasses react to it.
	 */
	public void onSessionStateChanged() {
	}

	/**
	 * A share that needs a login starts it; the message is the method that the login screen hands
	 * back.
	 */
	public void onShareError(String message) {
		startAuth(message);
	}

	/**
	 * Opens the login screen without waiting for a result; a screen that wants the method back
	 * overrides this with startAuthForResult.
	 */
	public void startAuth(String method) {
		App.loginRequest = 999992;
		new LoginActivityLauncher(this).setLoginMethod(method).start();
	}

	/**
	 * Stores the request code in App.loginRequest, which the login screen reads to decide how to
	 * finish, and opens it for a result under request code 881.
	 */
	public void startAuthForResult(int requestCode, String method) {
		App.loginRequest = requestCode;
		new LoginActivityLauncher(this).setLoginMethod(method).startForResult(881);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// access tokens only go to the log in debug builds
		if (BuildConfig.DEBUG) {
			Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
		}

		// An active session is kept; else one is restored from saved state or created, and a
		// cached token is opened at once.
		Session session = Session.getActiveSession();
		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.restoreSession(this, null, statusCallback, savedInstanceState);
			}
			if (session == null) {
				session = new Session(this);
			}
			Session.setActiveSession(session);
			if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
				Session.openActiveSession(this, null, true, statusCallback);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Session.saveSession(Session.getActiveSession(), outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Session.getActiveSession().addCallback(statusCallback);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Session.getActiveSession().removeCallback(statusCallback);
	}
}
