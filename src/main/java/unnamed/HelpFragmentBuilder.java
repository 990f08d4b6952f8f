/*
 * Builds a HelpFragment2 whose argument bundle optionally carries a URL under the "url" key.
 */
package unnamed;

import android.os.Bundle;

public class HelpFragmentBuilder {

	private Bundle arguments;

	HelpFragmentBuilder() {
		arguments = new Bundle();
	}

	public WebFragment build() {
		HelpFragment2 fragment = new HelpFragment2();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Returns the builder so calls can be chained; a second call overwrites the earlier URL.
	 */
	public HelpFragmentBuilder setUrl(String url) {
		arguments.putString("url", url);
		return this;
	}

}
