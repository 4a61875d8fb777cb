// Stand-in for RootEncoder's com.pedro.encoder.input.decoder.BaseDecoder: a media file decoder; this
// stand-in only remembers the file it was given (no decoding).
package com.pedro.encoder.input.decoder;

import android.content.Context;
import android.net.Uri;

public abstract class BaseDecoder {
    public Context context;
    public Uri uri;

    public boolean initExtractor(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        return true;
    }
}
