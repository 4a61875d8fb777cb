package unnamed;

/** What a touch on the overlay editor drags. */
public enum DragMode {
    NONE,
    MOVE,
    RESIZE
}
