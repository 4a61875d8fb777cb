/*
 * Callback invoked when a handshake completes.
 */
package unnamed;

public interface HandshakeListener {
    void notifyHandshakeComplete();
}
