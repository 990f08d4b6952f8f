package unnamed;

import android.support.v4.app.Fragment;

import com.ralbemex.galaxis.HelpActivity;

import java.util.List;

public class HelpPagerAdapter extends FragmentPagerBase {
    private List<Fragment> fragments;
    final HelpActivity activity;

    public HelpPagerAdapter(HelpActivity activity, FragmentManagerBridge fm, List fragments){
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getFragmentAt(int index) {
        return fragments.get(index);
    }

    @Override
    public int getFragmentCount() {
        return fragments.size();
    }

}
