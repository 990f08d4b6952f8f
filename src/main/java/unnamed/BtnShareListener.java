/*
 * Click listener that forwards every click to the menu fragment's shareInvite method.
 */
package unnamed;

import android.view.View;

class BtnShareListener implements View.OnClickListener {
	final MenuFragment menu;



	BtnShareListener(MenuFragment menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		menu.shareInvite();
	}

}
