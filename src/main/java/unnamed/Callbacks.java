/*
 * Three no-argument hooks for prepare, release and finish events.
 */
package unnamed;

public interface Callbacks {
    void onPrepare();
    void onRelease();
    void onFinish();
}
