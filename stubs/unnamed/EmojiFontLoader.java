// Stand-in for androidx.emoji2's EmojiCompat singleton as StatsTask's merged initializer case uses
// it. The app configures no emoji font, so no instance exists and load() has nothing to fetch.
package unnamed;

public final class EmojiFontLoader {
    public static volatile EmojiFontLoader instance;

    public static EmojiFontLoader getInstance() {
        if (instance == null) throw new IllegalStateException("EmojiCompat is not initialized");
        return instance;
    }

    public void load() {
    }
}
