package unnamed;

/** Marker for types that hold state. */
public interface StateHolder {
}
