package unnamed;

/** An elliptic curve. */
public abstract class Curve {
}
