package unnamed;

import android.support.v4.app.Fragment;

/**
 * A transaction of the support fragment manager, as FragmentManagerBridge begins it; it serves as
 * the change set of the tabs too.
 */
public class FragmentTransaction implements FragmentChangeSet {
    private final android.support.v4.app.FragmentTransaction transaction;

    public FragmentTransaction(android.support.v4.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void add(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
    }

    @Override
    public void replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
    }

    @Override
    public void remove(Fragment fragment) {
        transaction.remove(fragment);
    }

    public void attach(Fragment fragment) {
        transaction.attach(fragment);
    }

    public void detach(Fragment fragment) {
        transaction.detach(fragment);
    }

    public int commit() {
        return transaction.commit();
    }
}
