/*
 * Builds a PlayScoreFragment whose argument bundle can carry a difficulty, which the fragment
 * reads in onCreate.
 */
package unnamed;

import android.os.Bundle;

public class PlayScoreFragmentBuilder {

	private Bundle arguments;

	PlayScoreFragmentBuilder() {
		arguments = new Bundle();
	}

	public ScoreFragment build() {
		PlayScoreFragment fragment = new PlayScoreFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Stores the value under "difficulty" and returns the builder for chaining. When it is
	 * omitted, the fragment's difficulty stays 0.
	 */
	public PlayScoreFragmentBuilder setDifficulty(int difficulty) {
		arguments.putInt("difficulty", difficulty);
		return this;
	}

}
