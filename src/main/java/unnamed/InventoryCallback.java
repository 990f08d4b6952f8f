package unnamed;

/**
 * Told when the query of the owned items has finished.
 */
public interface InventoryCallback {
    void onInventoryQueried(ErrorInfo result, Inventory skuManager);
}
