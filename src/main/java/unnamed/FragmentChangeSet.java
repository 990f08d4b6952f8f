package unnamed;

import android.support.v4.app.Fragment;

/**
 * The changes a tab asks for when it is selected or left: put its fragment in a container, or
 * take it out.
 */
public interface FragmentChangeSet {
    void replace(int containerId, Fragment fragment);
    void remove(Fragment fragment);
}
