/*
 * Builds a MenuFragment with an empty argument bundle; the builder defines no setters.
 */
package unnamed;

import android.os.Bundle;

public class MenuFragmentBuilder {

	private Bundle arguments;

	MenuFragmentBuilder() {
		arguments = new Bundle();
	}

	public MainMenuFragment build() {
		MenuFragment fragment = new MenuFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

}
