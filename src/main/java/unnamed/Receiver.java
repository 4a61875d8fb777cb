package unnamed;

/** A back gesture event. */
public final class Receiver {
}
