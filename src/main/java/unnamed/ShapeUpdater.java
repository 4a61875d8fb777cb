package unnamed;

/** Builds shape paths from a ShapeAppearanceModel; it keeps no state. */
public final class ShapeUpdater {
}
