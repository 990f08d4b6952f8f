/*
 * Click listener that finishes the host activity through the exit fragment's closeActivity method
 * on every click.
 */
package unnamed;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final ExitFragment fragment;

	ExitClickListener(ExitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.closeActivity();
	}
}
