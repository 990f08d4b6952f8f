/*
 * Runnable that, when run, submits the score through the static callSubmitScore helper.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity_;

public class ShowShareDialogTask implements Runnable {

	final GalaxisGameActivity_ activity;

	public ShowShareDialogTask(GalaxisGameActivity_ activity) {
		this.activity = activity;
	}

	@Override
    public void run() {
        GalaxisGameActivity_.callSubmitScore(activity);
	}
}
