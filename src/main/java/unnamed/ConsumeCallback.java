package unnamed;

/**
 * Told when the consumption of a purchase has finished.
 */
public interface ConsumeCallback {
    void onConsumeFinished(Purchase purchase, ErrorInfo result);
}
