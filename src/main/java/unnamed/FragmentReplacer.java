/*
 * Puts one fixed fragment into the fragment container using a transaction that the caller
 * supplies. None of the methods reads the tab argument or commits the transaction.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ralbemex.galaxis.R;

public class FragmentReplacer implements FragmentTransitionListener {

    Fragment fragment;

    public FragmentReplacer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void attachFragment(TransitionSource tab, FragmentTransaction fragmentTransaction) {
        // replace drops whatever the container holds, so attach and reattach behave the same.
        fragmentTransaction.replace(R.id.fragment_container, fragment);
    }

    @Override
    public void detachFragment(TransitionSource tab, FragmentTransaction fragmentTransaction) {
        fragmentTransaction.remove(fragment);
    }

    @Override
    public void reattachFragment(TransitionSource tab, FragmentTransaction fragmentTransaction) {
        fragmentTransaction.replace(R.id.fragment_container, fragment);
    }
}
