package unnamed;

/**
 * Told when its tab is selected (attach), left (detach) or selected again (reattach); it records
 * its fragment changes in the change set, which the caller commits.
 */
public interface FragmentTransitionListener {
    void attachFragment(TransitionSource source, FragmentChangeSet changeSet);
    void detachFragment(TransitionSource source, FragmentChangeSet changeSet);
    void reattachFragment(TransitionSource source, FragmentChangeSet changeSet);
}
