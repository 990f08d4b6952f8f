/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): what the SDK may write to the log.
 */
package com.facebook;

public enum LoggingBehavior {
	INCLUDE_ACCESS_TOKENS
}
