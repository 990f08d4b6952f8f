/*
 * Runnable that detaches the cell at the stored row and column from its parent. Both indices must
 * lie inside the activity's cells array, or the array access throws.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameCellClickRunnable implements Runnable {

    final GalaxisGameActivity activity;
    private final int row;
    private final int column;

    public GameCellClickRunnable(GalaxisGameActivity activity, int row, int column) {
        this.activity = activity;
        this.row = row;
        this.column = column;
    }
    @Override
    public void run() {
        activity.cells[row][column].detachSelf();
    }
}
