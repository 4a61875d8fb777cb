/*
 * Holds another BaseWrapper as its delegate, set once at construction.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {
    public final BaseWrapper delegate;

    public DelegatingWrapper(BaseWrapper baseWrapper) {
        this.delegate = baseWrapper;
    }
}
