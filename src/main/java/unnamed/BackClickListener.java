/*
 * Forwards a back-button click to the difficulty fragment, which finishes its host activity.
 */
package unnamed;

import android.view.View;

class BackClickListener
  implements View.OnClickListener
{
  final DifficultyFragment fragment;

  BackClickListener(DifficultyFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    this.fragment.finishActivity();
  }
}
