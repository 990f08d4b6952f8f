/*
 * Click listener that forwards every click to the menu fragment's startBattle method.
 */
package unnamed;

import android.view.View;

class BtnBattleListener implements View.OnClickListener {
	final MenuFragment menu;



	BtnBattleListener(MenuFragment menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		menu.startBattle();
	}

}
