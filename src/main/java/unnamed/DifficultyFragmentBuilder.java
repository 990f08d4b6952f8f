/*
 * Creates a difficulty fragment and gives it an empty argument bundle, since no setters add
 * arguments here.
 */
package unnamed;

import android.os.Bundle;

public class DifficultyFragmentBuilder
{
  private Bundle arguments = new Bundle();

  DifficultyFragmentBuilder()
  {
  }

  public DifficultyBaseFragment build()
  {
    DifficultyFragment fragment = new DifficultyFragment();
    fragment.setArguments(this.arguments);
    return fragment;
  }
}
