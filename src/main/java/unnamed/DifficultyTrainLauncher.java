/*
 * Builds an explicit intent for the difficulty training screen from a fragment's host activity and
 * starts it, with no extras attached.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralbemex.galaxis.DifficultyTrainActivity_;

public class DifficultyTrainLauncher {

    private final Intent intent_;
	private Context context_;
	private Fragment fragment_;

	public DifficultyTrainLauncher(Fragment pFragment){
		fragment_ = pFragment;
		// The host activity is read only once, here. If the fragment is not attached at this
		// point, getActivity() returns null.
		context_ = pFragment.getActivity();
		intent_ = new Intent(context_, DifficultyTrainActivity_.class);
	}

	public void startDifficultyTrainActivity(){
        context_.startActivity(intent_);
	}
}
