package unnamed;

/**
 * Told when a purchase flow has finished; purchase is null unless it succeeded.
 */
public interface PurchaseCallback {
    void onPurchaseFinished(ErrorInfo result, Purchase purchase);
}
