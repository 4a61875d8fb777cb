package unnamed;

/** Power modes; each sets how often the server is pinged while monitoring. */
public enum PowerMode {
    BALANCED("Seimbang", 3_000L),
    PERFORMANCE("Performa", 2_000L),
    SAVER("Hemat daya", 10_000L);

    public static final EnumEntries ENTRIES = new EnumEntries<>(values());

    public final String label;
    public final long pingIntervalMs;

    PowerMode(String label, long pingIntervalMs) {
        this.label = label;
        this.pingIntervalMs = pingIntervalMs;
    }
}
