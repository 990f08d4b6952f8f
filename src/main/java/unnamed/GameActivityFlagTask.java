package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity_;

public class GameActivityFlagTask implements Runnable {

    final GalaxisGameActivity_ activity;
    private final boolean flagA;
    private final boolean flagB;

    public GameActivityFlagTask(GalaxisGameActivity_ activity, boolean flagA,
            boolean flagB) {
        this.activity = activity;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public void run() {
        GalaxisGameActivity_.callShowResultDialog(activity, flagA, flagB);
    }
}
