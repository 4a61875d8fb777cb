package unnamed;

/** Output sizes offered in settings, smallest first (the bitrate suggestion goes by ordinal). */
public enum Resolution {
    P480("480p", 854, 480),
    P720("720p", 1280, 720),
    P1080("1080p", 1920, 1080),
    P1440("1440p", 2560, 1440),
    P2160("2160p (4K)", 3840, 2160);

    public static final EnumEntries ENTRIES = new EnumEntries<>(values());

    public final String label;
    public final int width;
    public final int height;

    Resolution(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }
}
