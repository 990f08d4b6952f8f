package unnamed;

import android.support.v4.app.FragmentTransaction;

/**
 * Told when its tab is selected (attach), left (detach) or selected again (reattach); it records
 * its fragment changes in the transaction, which the caller commits.
 */
public interface FragmentTransitionListener {
    void attachFragment(TransitionSource source, FragmentTransaction transaction);
    void detachFragment(TransitionSource source, FragmentTransaction transaction);
    void reattachFragment(TransitionSource source, FragmentTransaction transaction);
}
