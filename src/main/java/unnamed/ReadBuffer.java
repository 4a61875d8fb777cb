package unnamed;

/** The buffer a suspended byte read fills. */
public interface ReadBuffer {
}
