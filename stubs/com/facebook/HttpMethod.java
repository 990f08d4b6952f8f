/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): the method of a graph request.
 */
package com.facebook;

public enum HttpMethod {
	GET,
	POST
}
