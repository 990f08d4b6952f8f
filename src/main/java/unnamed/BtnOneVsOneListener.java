/*
 * Click listener that forwards every click to the menu fragment's openOneVs method.
 */
package unnamed;

import android.view.View;

class BtnOneVsOneListener implements View.OnClickListener {
	final MenuFragment menu;



	BtnOneVsOneListener(MenuFragment menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		menu.openOneVs();
	}

}
