/*
 * Single-method listener that hands a BrowserSourceParser to onResult.
 */
package unnamed;

public interface Callback {
    void onResult(BrowserSourceParser browserSourceParser);
}
