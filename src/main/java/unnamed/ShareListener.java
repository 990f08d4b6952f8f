/*
 * Receives the start, success and error events of FacebookShareHelper's share flow.
 */
package unnamed;

public interface ShareListener {
    void onShareStarted();
    void onShareSucceeded();
    void onShareError(String message);
}
