package com.ralbemex.galaxis.reqres;

import java.util.List;

/**
 * Asks for the best scores of the requester and the listed friends in one mode.
 */
public class GetScoreRequest {

	String fbid;
	int hsMode;
	List<String> fbids;

	public void setFbid(String fbid) {
		this.fbid = fbid;
	}

	public void setHsMode(int hsMode) {
		this.hsMode = hsMode;
	}

	public void setFbids(List<String> fbids) {
		this.fbids = fbids;
	}
}
