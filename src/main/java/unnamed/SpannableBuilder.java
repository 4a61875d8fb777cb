package unnamed;

import android.text.SpannableStringBuilder;

/** emoji2's SpannableBuilder: an editable text that remembers which span watcher class it was made for. */
public final class SpannableBuilder extends SpannableStringBuilder {
    public final Class watcherClass;

    public SpannableBuilder(Class watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
