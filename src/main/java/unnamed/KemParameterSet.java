package unnamed;

/** Parameters of a key-encapsulation mechanism. */
public interface KemParameterSet {
}
