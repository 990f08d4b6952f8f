/*
 * Collects help-page arguments into a bundle and creates the fragment with it. setPosition stores
 * the page index that the fragment reads back in onCreate.
 */
package unnamed;

import android.os.Bundle;

public class HelpPageFragmentBuilder
{
  private Bundle arguments = new Bundle();

  HelpPageFragmentBuilder()
  {
  }

  public HelpFragment build()
  {
    HelpPageFragment fragment = new HelpPageFragment();
    fragment.setArguments(this.arguments);
    return fragment;
  }

  public HelpPageFragmentBuilder setPosition(Integer position)
  {
    this.arguments.putSerializable("position", position);
    return this;
  }
}
