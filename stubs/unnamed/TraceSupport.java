// Stand-in for androidx.tracing's Trace holder: only the flag that StatsTask's EmojiCompat-initializer
// case reads.
package unnamed;

public final class TraceSupport {
    public static int flag;

    private TraceSupport() {
    }
}
