/*
 * Click listener that forwards every click to the menu fragment's openDifficultyTrain method.
 */
package unnamed;

import android.view.View;

class BtnTrainListener implements View.OnClickListener {
	final MenuFragment menu;



	BtnTrainListener(MenuFragment menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		menu.openDifficultyTrain();
	}

}
