// Stand-in for RootEncoder's FromFileBase (stream from a file): initVideoExtractor and
// initAudioExtractor are the synthetic lambda bodies that point the video and the audio decoder at
// the file.
package com.pedro.library.base;

import android.content.Context;
import android.net.Uri;

import com.pedro.encoder.input.decoder.BaseDecoder;

public abstract class FromFileBase {
    public static void initVideoExtractor(Context context, Uri uri, BaseDecoder decoder) {
        decoder.initExtractor(context, uri);
    }

    public static void initAudioExtractor(Context context, Uri uri, BaseDecoder decoder) {
        decoder.initExtractor(context, uri);
    }
}
