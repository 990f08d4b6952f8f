package com.ralbemex.galaxis.reqres;

import unnamed.RequestSigner;

/**
 * A score to submit; each value set also goes to obj, so that init() signs them in the order set.
 */
public class AddScoreRequest extends RequestSigner {

	String fbid;
	String fbname;
	int hsTouches;
	int hsTime;
	int hsMode;

	public void setFbid(String fbid) {
		this.fbid = fbid;
		obj.add(fbid);
	}

	public void setFbname(String fbname) {
		this.fbname = fbname;
		obj.add(fbname);
	}

	public void setHsTouches(int hsTouches) {
		this.hsTouches = hsTouches;
		obj.add(hsTouches);
	}

	public void setHsTime(int hsTime) {
		this.hsTime = hsTime;
		obj.add(hsTime);
	}

	public void setHsMode(int hsMode) {
		this.hsMode = hsMode;
		obj.add(hsMode);
	}
}
