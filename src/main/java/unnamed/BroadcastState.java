/*
 * The broadcast phases; BroadcastTask retries only while RECONNECTING.
 */
package unnamed;

public enum BroadcastState {
    IDLE,
    CONNECTING,
    LIVE,
    RECONNECTING
}
