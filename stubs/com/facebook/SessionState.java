/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): the states a Session moves through.
 */
package com.facebook;

public enum SessionState {
	CREATED,
	CREATED_TOKEN_LOADED,
	OPENING,
	OPENED,
	OPENED_TOKEN_UPDATED,
	CLOSED,
	CLOSED_LOGIN_FAILED
}
