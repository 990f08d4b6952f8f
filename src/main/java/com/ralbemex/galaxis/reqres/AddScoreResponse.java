package com.ralbemex.galaxis.reqres;

/**
 * The server's answer to a submitted score: 0 first score, 1 a new record, 2 not better.
 */
public class AddScoreResponse {

	int status;

	public int getStatus() {
		return status;
	}
}
