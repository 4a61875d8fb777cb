package unnamed;

/**
 * Where the stream goes. CUSTOM takes a full link; the others take a stream key, joined to the
 * platform's fixed server or, when it has none, to the server the user enters.
 */
public enum Platform {
    CUSTOM("Link kustom (SRT/RTMP/RTSP)", true, null, null, null),
    RTMP_SERVER("Server RTMP + kunci", false, null, "rtmp://server:1935/live", "Kunci stream dari server"),
    YOUTUBE("YouTube", false, "rtmp://a.rtmp.youtube.com/live2", null, "Kunci dari YouTube Studio");

    public static final EnumEntries ENTRIES = new EnumEntries<>(values());

    public final String label;
    private final boolean link;
    /** Server the key is appended to, or null when the user enters the server. */
    public final String fixedServer;
    public final CharSequence serverPlaceholder;
    public final CharSequence keyHelper;

    Platform(String label, boolean link, String fixedServer, CharSequence serverPlaceholder, CharSequence keyHelper) {
        this.label = label;
        this.link = link;
        this.fixedServer = fixedServer;
        this.serverPlaceholder = serverPlaceholder;
        this.keyHelper = keyHelper;
    }

    /** True when the platform takes a full stream link instead of server + key. */
    public boolean usesUrl() {
        return link;
    }
}
