package unnamed;

import android.view.View;

/**
 * Back button: finishes the hosting activity.
 */
class BackClickListener
  implements View.OnClickListener
{
  final DifficultyFragment fragment;

  BackClickListener(DifficultyFragment paramDifficultyFragment)
  {
    this.fragment = paramDifficultyFragment;
  }

  public void onClick(View paramView)
  {
    this.fragment.finishActivity();
  }
}
