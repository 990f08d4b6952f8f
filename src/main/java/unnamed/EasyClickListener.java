/*
 * Forwards an easy-button click to the difficulty fragment, which starts an offline game at
 * difficulty 0.
 */
package unnamed;

import android.view.View;

class EasyClickListener
  implements View.OnClickListener
{
  final DifficultyFragment fragment;

  EasyClickListener(DifficultyFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    this.fragment.startEasyGame();
  }
}
