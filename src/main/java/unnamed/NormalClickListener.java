/*
 * Forwards a normal-button click to the difficulty fragment, which starts an offline game at
 * difficulty 1.
 */
package unnamed;

import android.view.View;

class NormalClickListener
  implements View.OnClickListener
{
  final DifficultyFragment fragment;

  NormalClickListener(DifficultyFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    this.fragment.startNormalGame();
  }
}
