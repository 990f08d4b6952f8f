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

	public GameActivityLauncher setDifficulty(int intExtra){
		intent_.putExtra("difficulty", intExtra);
		return this;
	}

	public GameActivityLauncher setNextPlayerToBeat(FriendsAndMeScore parcelableXtra){
		intent_.putExtra("nextPlayerToBeat", parcelableXtra);
		return this;
	}

	public GameActivityLauncher setOnlineMode(boolean booleanExtra){
		intent_.putExtra("onlinemode", booleanExtra);
		return this;
	}

	public void start(){
        context_.startActivity(intent_);
	}
}
