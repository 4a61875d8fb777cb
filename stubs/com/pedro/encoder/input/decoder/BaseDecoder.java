// Stand-in for RootEncoder's com.pedro.encoder.input.decoder.BaseDecoder: a media file decoder (no
// decoding here).
package com.pedro.encoder.input.decoder;

import android.content.Context;
import android.net.Uri;

public abstract class BaseDecoder {
    public boolean initExtractor(Context context, Uri uri) {
        return true;
    }
}
