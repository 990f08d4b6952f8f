/*
 * Click listener that forwards every click to the menu fragment's openHelp method.
 */
package unnamed;

import android.view.View;

class BtnHelpListener implements View.OnClickListener {
	final MenuFragment menu;



	BtnHelpListener(MenuFragment menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		menu.openHelp();
	}

}
