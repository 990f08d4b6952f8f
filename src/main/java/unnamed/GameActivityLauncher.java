/*
 * Fluent builder for the intent that opens the game screen from a fragment's host activity. Each
 * setter stores one extra under a fixed key and returns the launcher, so setters chain before
 * start().
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralbemex.galaxis.GalaxisGameActivity_;
import com.ralbemex.galaxis.reqres.model.FriendsAndMeScore;

public class GameActivityLauncher {

    private final Intent intent_;
	private Context context_;
	private Fragment fragment_;

	public GameActivityLauncher(Fragment pFragment){
		fragment_ = pFragment;
		context_ = pFragment.getActivity();
		intent_ = new Intent(context_, GalaxisGameActivity_.class);
	}

	public GameActivityLauncher setDifficulty(int difficulty){
		intent_.putExtra("difficulty", difficulty);
		return this;
	}

	public GameActivityLauncher setNextPlayerToBeat(FriendsAndMeScore nextPlayerToBeat){
		intent_.putExtra("nextPlayerToBeat", nextPlayerToBeat);
		return this;
	}

	public GameActivityLauncher setOnlineMode(boolean onlineMode){
		// This key is the lowercase "onlinemode", unlike the camel-case "nextPlayerToBeat". The
		// receiving side must read the same spelling.
		intent_.putExtra("onlinemode", onlineMode);
		return this;
	}

	public void start(){
        context_.startActivity(intent_);
	}
}
