/*
 * Pager adapter over a list of fragments supplied by the help activity. A page index maps directly
 * to a list index, and the page count is the list size. FragmentPagerAdapter reuses fragments it
 * has already added by position, so later list changes may not show.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralbemex.galaxis.HelpActivity;

import java.util.List;

public class HelpPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    final HelpActivity activity;

    public HelpPagerAdapter(HelpActivity activity, FragmentManager fm, List<Fragment> fragments){
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
