package unnamed;

/**
 * Clears the InputMethodManager's references to a finished activity's views; UNSUPPORTED stands
 * for a platform whose InputMethodManager lacks the fields it would clear.
 */
public class ImmCleanup {
    public static final ImmCleanup UNSUPPORTED = new ImmCleanup();
}
