package unnamed;

/** A point of a binary-field curve. */
public abstract class Point {
}
