package unnamed;

import android.view.View;

/**
 * Easy button: starts a level 0 single-player game.
 */
class EasyClickListener
  implements View.OnClickListener
{
  final DifficultyFragment fragment;

  EasyClickListener(DifficultyFragment paramDifficultyFragment)
  {
    this.fragment = paramDifficultyFragment;
  }

  public void onClick(View paramView)
  {
    this.fragment.startEasyGame();
  }
}
