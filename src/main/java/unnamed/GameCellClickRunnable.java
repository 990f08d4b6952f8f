package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameCellClickRunnable implements Runnable {

    final GalaxisGameActivity activity;
    private final int x;
    private final int y;

    public GameCellClickRunnable(GalaxisGameActivity activity, int x, int y) {
        this.activity = activity;
        this.x = x;
        this.y = y;
    }
    @Override
    public void run() {
        activity.cells[x][y].detachSelf();
    }
}
