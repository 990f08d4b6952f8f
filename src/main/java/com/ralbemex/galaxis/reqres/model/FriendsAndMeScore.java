package com.ralbemex.galaxis.reqres.model;

import java.io.Serializable;

/**
 * One player's best score in a mode; isRequester marks the player who asked. It travels to the
 * game as an intent extra.
 */
public class FriendsAndMeScore implements Serializable {

	private static final long serialVersionUID = 1L;

	String fbid;
	String fbname;
	int hsTouches;
	int hsTime;
	boolean isRequester;

	public String getFbid() {
		return fbid;
	}

	public String getFbname() {
		return fbname;
	}

	public int getHsTouches() {
		return hsTouches;
	}

	public int getHsTime() {
		return hsTime;
	}

	public boolean getIsRequester() {
		return isRequester;
	}
}
