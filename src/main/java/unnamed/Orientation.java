package unnamed;

/** AUTO follows the device; the others fix the stream orientation. */
public enum Orientation {
    AUTO("Otomatis"),
    LANDSCAPE("Lanskap"),
    PORTRAIT("Potret");

    public static final EnumEntries ENTRIES = new EnumEntries<>(values());

    public final String label;

    Orientation(String label) {
        this.label = label;
    }
}
