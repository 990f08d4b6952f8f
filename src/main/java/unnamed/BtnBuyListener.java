/*
 * Click listener that forwards every click to the menu fragment's openGoPro method.
 */
package unnamed;

import android.view.View;

class BtnBuyListener implements View.OnClickListener {
	final MenuFragment menu;



	BtnBuyListener(MenuFragment menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		menu.openGoPro();
	}

}
