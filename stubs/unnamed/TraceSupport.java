// Stand-in for androidx.tracing's Trace holder as the optimizer left it: only the flag StatsTask's
// merged EmojiCompat-initializer case reads.
package unnamed;

public final class TraceSupport {
    public static int flag;

    private TraceSupport() {
    }
}
