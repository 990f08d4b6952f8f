/*
 * Builds an ExitFragment and hands it an empty argument bundle, because no setters exist.
 */
package unnamed;

import android.os.Bundle;

public class ExitFragmentBuilder
{

	private Bundle arguments;

	ExitFragmentBuilder()
	{
		arguments = new Bundle();
	}

	public BaseFragment build()
	{
		ExitFragment fragment = new ExitFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

}
