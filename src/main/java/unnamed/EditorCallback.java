package unnamed;

/** Receiver of the overlay editor's saves (see StudioEditorCallback). */
public interface EditorCallback {
}
