/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): runs a request in the background.
 */
package com.facebook;

/** Runs the request as Request.executeAsync does: its answer arrives later on the main looper. */
public class RequestAsyncTask {

	private final Request request;

	public RequestAsyncTask(Request request) {
		this.request = request;
	}

	public void execute() {
		request.executeAsync();
	}
}
