package unnamed;

/**
 * An owned item from the store: its sku and the developer payload sent with its purchase.
 */
public class Purchase {

    final String sku;
    final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
