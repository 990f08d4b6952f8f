package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * FragmentManagerBridge over the support library's FragmentManager of a FragmentActivity.
 */
public class SupportFragmentManagerBridge extends FragmentManagerBridge {
    private final FragmentManager fragmentManager;

    public SupportFragmentManagerBridge(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fragmentManager.beginTransaction());
    }

    @Override
    public Fragment.SavedState saveFragmentState(Fragment fragment) {
        return fragmentManager.saveFragmentInstanceState(fragment);
    }

    @Override
    public Fragment getFragment(Bundle savedInstanceState, String tag) {
        return fragmentManager.getFragment(savedInstanceState, tag);
    }

    @Override
    public Fragment findFragmentByTag(String tagName) {
        return fragmentManager.findFragmentByTag(tagName);
    }

    @Override
    public void popBackStackById(int containerId, int replaceFragmentsAfterIndex) {
        fragmentManager.popBackStack(containerId, replaceFragmentsAfterIndex);
    }

    @Override
    public void putFragment(Bundle bundle, String tagName, Fragment mDashboardFragment) {
        fragmentManager.putFragment(bundle, tagName, mDashboardFragment);
    }

    @Override
    public boolean executePendingTransactions() {
        return fragmentManager.executePendingTransactions();
    }
}
