/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): a graph request, answered by the
 * stand-in's in-memory graph (FacebookStandIn).
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

/**
 * A request on a graph path ("me", "me/friends", "me/feed") for the session's user. Its answer
 * arrives later on the main looper.
 */
public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private final Session session;
	private final String graphPath;
	private Bundle parameters;
	private final HttpMethod httpMethod;
	private Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters == null ? new Bundle() : parameters;
		this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
		this.callback = callback;
	}

	public static Request newGraphPathRequest(Session session, String graphPath, Callback callback) {
		return new Request(session, graphPath, null, HttpMethod.GET, callback);
	}

	/** "me"; the callback gets the user, or null with the response's error. */
	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, new Callback() {
			@Override
			public void onCompleted(Response response) {
				if (callback != null) {
					callback.onCompleted(response.getGraphObjectAs(GraphUser.class), response);
				}
			}
		});
	}

	public Bundle getParameters() {
		return parameters;
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void executeAsync() {
		FacebookStandIn.post(new Runnable() {
			@Override
			public void run() {
				Response response = FacebookStandIn.answer(session, graphPath, parameters, httpMethod);
				if (callback != null) {
					callback.onCompleted(response);
				}
			}
		});
	}
}
