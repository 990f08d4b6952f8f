/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): a user as the graph answers it.
 */
package com.facebook.model;

public interface GraphUser {

	/** The field of that name, or null when the answer has none. */
	Object getProperty(String name);

	String getId();

	String getName();
}
