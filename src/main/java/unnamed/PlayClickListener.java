/*
 * Click listener that starts the game through the score fragment's startGame method on every
 * click.
 */
package unnamed;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
	final PlayScoreFragment fragment;



	PlayClickListener(PlayScoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.startGame();
	}

}
