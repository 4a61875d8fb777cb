package unnamed;

import android.text.SpannableStringBuilder;

/** An editable text that remembers which span watcher class it was made for. */
public final class lm0 extends SpannableStringBuilder {
    public final Class watcherClass;

    public lm0(Class watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
