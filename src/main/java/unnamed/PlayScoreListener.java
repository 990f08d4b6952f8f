/*
 * Click listener that shares the player's score through the score fragment's shareScore method on
 * every click.
 */
package unnamed;

import android.view.View;

class PlayScoreListener implements View.OnClickListener {
	final PlayScoreFragment fragment;



	PlayScoreListener(PlayScoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.shareScore();
	}

}
