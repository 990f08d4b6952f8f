package unnamed;

import android.view.View;

/**
 * Normal button: starts a level 1 single-player game.
 */
class NormalClickListener
  implements View.OnClickListener
{
  final DifficultyFragment fragment;

  NormalClickListener(DifficultyFragment paramDifficultyFragment)
  {
    this.fragment = paramDifficultyFragment;
  }

  public void onClick(View paramView)
  {
    this.fragment.startNormalGame();
  }
}
