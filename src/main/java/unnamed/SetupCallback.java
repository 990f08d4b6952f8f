package unnamed;

/**
 * Told when the billing setup has finished.
 */
public interface SetupCallback {
    void onSetupFinished(ErrorInfo result);
}
