/*
 * Implemented by anything that hands out its ViewModelStorage map of view models.
 */
package unnamed;

public interface ViewModelStorageOwner {
    ViewModelStorage getViewModelStore();
}
