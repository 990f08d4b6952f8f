/*
 * Click listener that opens the invite sharing flow through the score fragment's shareInvite
 * method on every click.
 */
package unnamed;

import android.view.View;

class PlayInviteListener implements View.OnClickListener {
	final PlayScoreFragment fragment;



	PlayInviteListener(PlayScoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.shareInvite();
	}

}
