package unnamed;

import android.content.Context;

/** Holds the context an activity makes available once created; null again after destroy. */
public final class ContextHelper {
    public Context context;
}
