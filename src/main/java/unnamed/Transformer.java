package unnamed;

/** Transforms an input value into another. */
public interface Transformer {
}
