package unnamed;

/** The vector drawable handed out for a platform vector drawable's state. */
public final class CompatVectorDrawable extends BaseVectorDrawable {
}
