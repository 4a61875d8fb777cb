/*
 * Implemented by anything that exposes a SavedStateStore through getSavedStateRegistry.
 */
package unnamed;

public interface SavedStateOwner {
    SavedStateStore getSavedStateRegistry();
}
