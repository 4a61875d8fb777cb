package unnamed;

/** The Java runtime's version and its update number (-1 when the version names none). */
public final class RuntimeVersion {
    public static final RuntimeVersion UNKNOWN = new RuntimeVersion("", -1);
    public final String version;
    public final int update;

    public RuntimeVersion(String version, int update) {
        this.version = version;
        this.update = update;
    }
}
