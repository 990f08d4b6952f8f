/*
 * Starts an offline game activity at difficulty 0, 1 or 2, or finishes the host activity. The
 * difficulty fragment's click listeners call these methods.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralbemex.galaxis.GalaxisGameActivity_;

public class DifficultyBaseFragment extends Fragment {
    public void startEasyGame()
    {
        GalaxisGameActivity_.from(this).setDifficulty(0).setOnlineMode(false).start();
    }
    public void startNormalGame()
    {
        GalaxisGameActivity_.from(this).setDifficulty(1).setOnlineMode(false).start();
    }
    public void startHardGame()
    {
        GalaxisGameActivity_.from(this).setDifficulty(2).setOnlineMode(false).start();
    }

    public void finishActivity()
    {
        getActivity().finish();
    }
}
