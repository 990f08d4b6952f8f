package unnamed;

import android.view.View;

/**
 * Battle-now button on the help page: starts battle, or login when logged out.
 */
class BattleNowClickListener
  implements View.OnClickListener
{
  final HelpPageFragment fragment;

  BattleNowClickListener(HelpPageFragment paramHelpPageFragment)
  {
    this.fragment = paramHelpPageFragment;
  }

  public void onClick(View paramView)
  {
    this.fragment.startBattle();
  }
}
