/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): the error a request answers.
 */
package com.facebook;

/** 190: the access token is no longer valid; -1: no answer from the service (no network). */
public final class FacebookRequestError {

	private final int errorCode;

	FacebookRequestError(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
