package com.ralbemex.galaxis.push;

/**
 * Holds the middle part of the request signing key.
 */
public class PushIntentReceiver {
	public static String a() {
		return "p2Qe";
	}
}
