package unnamed;

import android.view.View;

/**
 * Hard button: starts a level 2 single-player game.
 */
class HardClickListener
  implements View.OnClickListener
{
  final DifficultyFragment fragment;

  HardClickListener(DifficultyFragment paramDifficultyFragment)
  {
    this.fragment = paramDifficultyFragment;
  }

  public void onClick(View paramView)
  {
    this.fragment.startHardGame();
  }
}
