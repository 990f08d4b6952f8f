/*
 * Builds an explicit intent for the battle screen from a fragment's host activity and starts it,
 * with no extras attached.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralbemex.galaxis.BattleActivity_;

public class BattleActivityLauncher {

    private final Intent intent_;
	private Context context_;
	private Fragment fragment_;

	public BattleActivityLauncher(Fragment pFragment){
		fragment_ = pFragment;
		// The host activity is read only once, here. If the fragment is not attached at this
		// point, getActivity() returns null.
		context_ = pFragment.getActivity();
		intent_ = new Intent(context_, BattleActivity_.class);
	}

	public void startBattleActivity(){
        context_.startActivity(intent_);
	}
}
