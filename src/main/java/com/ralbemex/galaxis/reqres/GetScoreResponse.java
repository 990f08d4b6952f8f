package com.ralbemex.galaxis.reqres;

import com.ralbemex.galaxis.reqres.model.FriendsAndMeScore;

import java.util.List;

/**
 * The scores the server answers, best first.
 */
public class GetScoreResponse {

	List<FriendsAndMeScore> friendsList;

	public List<FriendsAndMeScore> getFriendsList() {
		return friendsList;
	}
}
