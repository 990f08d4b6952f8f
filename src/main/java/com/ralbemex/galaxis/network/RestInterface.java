package com.ralbemex.galaxis.network;

import com.ralbemex.galaxis.reqres.AddScoreRequest;
import com.ralbemex.galaxis.reqres.AddScoreResponse;
import com.ralbemex.galaxis.reqres.GetScoreRequest;
import com.ralbemex.galaxis.reqres.GetScoreResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The score service: both calls post their request as JSON and answer on the callback.
 */
public interface RestInterface {

	/**
	 * Submits a signed score; the answer's status tells whether it became the player's record.
	 */
	@POST("/addScore")
	void addScoreUser(@Body AddScoreRequest request, Callback<AddScoreResponse> callback);

	/**
	 * The best scores of the requester and the given friends in one mode, best first.
	 */
	@POST("/getScore")
	void getScore(@Body GetScoreRequest request, Callback<GetScoreResponse> callback);
}
