/*
 * Forwards a battle-now click to the help page fragment, which either starts a battle or starts
 * the login.
 */
package unnamed;

import android.view.View;

class BattleNowClickListener
  implements View.OnClickListener
{
  final HelpPageFragment fragment;

  BattleNowClickListener(HelpPageFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    this.fragment.startBattle();
  }
}
