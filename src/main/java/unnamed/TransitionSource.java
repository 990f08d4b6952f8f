package unnamed;

/**
 * The tab whose selection starts a fragment transition; listeners get it with the change set.
 */
public interface TransitionSource {
}
