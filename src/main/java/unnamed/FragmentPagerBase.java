package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager adapter whose pages are fragments: each page's fragment is added to the pager through
 * the bridge the first time, and detached and attached again as the pager moves. Only the current
 * page's options menu shows.
 */
public abstract class FragmentPagerBase extends PagerAdapter {
    private final FragmentManagerBridge fragmentManager;
    private FragmentTransaction currentTransaction;
    private Fragment currentPrimary;

    public FragmentPagerBase(FragmentManagerBridge fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getFragmentAt(int index);

    public abstract int getFragmentCount();

    @Override
    public int getCount() {
        return getFragmentCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // the tag finds the page again after it was detached, or after the activity was recreated
        String tag = "pager:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            fragment = getFragmentAt(position);
            currentTransaction.add(container.getId(), fragment, tag);
        }
        if (fragment != currentPrimary) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        currentTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
            }
            currentPrimary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            currentTransaction.commit();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
