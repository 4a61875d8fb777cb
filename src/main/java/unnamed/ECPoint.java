package unnamed;

/** A point of a prime-field curve. */
public abstract class ECPoint {
}
