package unnamed;

import java.util.List;

/**
 * The purchases that the store says are owned.
 */
public class Inventory {

    final List<Purchase> purchases;

    public Inventory(List<Purchase> purchases) {
        this.purchases = purchases;
    }

    /**
     * The owned purchase of that sku, or null.
     */
    public Purchase getPurchase(String sku) {
        for (Purchase purchase : purchases) {
            if (purchase.getSku().equals(sku)) {
                return purchase;
            }
        }
        return null;
    }
}
