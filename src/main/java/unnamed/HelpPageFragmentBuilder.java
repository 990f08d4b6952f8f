package unnamed;

import android.os.Bundle;

/**
 * Builds a HelpPageFragment; setPosition must be called first, or showing the page fails on a null
 * position.
 */
public class HelpPageFragmentBuilder
{
  private Bundle arguments = new Bundle();

  HelpPageFragmentBuilder()
  {
  }

  public HelpFragment build()
  {
    HelpPageFragment localHelpPageFragment = new HelpPageFragment();
    localHelpPageFragment.setArguments(this.arguments);
    return localHelpPageFragment;
  }

  public HelpPageFragmentBuilder setPosition(Integer paramInteger)
  {
    this.arguments.putSerializable("position", paramInteger);
    return this;
  }
}
