package unnamed;

/**
 * The tab whose selection starts a fragment transition; listeners get it with the transaction.
 */
public interface TransitionSource {
}
