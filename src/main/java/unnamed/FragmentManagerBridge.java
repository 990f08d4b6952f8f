package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class FragmentManagerBridge {
    public abstract  FragmentTransaction beginTransaction();
    public abstract  Fragment.SavedState saveFragmentState(Fragment fragment);
    public abstract  Fragment getFragment(Bundle savedInstanceState, String tag);
    public abstract  Fragment findFragmentByTag(String tagName);
    public abstract  void popBackStackById(int containerId, int replaceFragmentsAfterIndex);
    public abstract  void putFragment(Bundle bundle, String tagName, Fragment mDashboardFragment);
    public abstract boolean executePendingTransactions();
}
