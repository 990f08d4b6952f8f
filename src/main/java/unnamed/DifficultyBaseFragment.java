package unnamed;

import android.support.v4.app.Fragment;

import com.ralbemex.galaxis.GalaxisGameActivity_;

/**
 * Starts single-player games; the levels are 0 for easy, 1 for normal and 2 for hard.
 */
public class DifficultyBaseFragment extends Fragment {
    public void startEasyGame()
    {
        GalaxisGameActivity_.from(this).level(0).multiplayer(false).start();
    }
    public void startNormalGame()
    {
        GalaxisGameActivity_.from(this).level(1).multiplayer(false).start();
    }
    public void startHardGame()
    {
        GalaxisGameActivity_.from(this).level(2).multiplayer(false).start();
    }

    public void finishActivity()
    {
        getActivity().finish();
    }
}
