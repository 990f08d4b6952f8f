/*
 * Forwards a hard-button click to the difficulty fragment, which starts an offline game at
 * difficulty 2.
 */
package unnamed;

import android.view.View;

class HardClickListener
  implements View.OnClickListener
{
  final DifficultyFragment fragment;

  HardClickListener(DifficultyFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    this.fragment.startHardGame();
  }
}
