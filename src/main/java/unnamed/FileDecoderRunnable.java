/*
 * Binds a context, a URI and a mode. When run with a decoder, it sets up that decoder's extractor
 * from the URI, picking video or audio by mode. A caller can fix the file source once and apply it
 * later to whichever decoder it passes in.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.pedro.encoder.input.decoder.BaseDecoder;
import com.pedro.library.base.FromFileBase;
import com.pedro.library.util.IORunnable;

public final class FileDecoderRunnable implements IORunnable {

    public final int mode;
    public final Context context;
    public final Uri uri;

    /**
     * The argument order differs from the field order: context and uri come first, and mode comes
     * last.
     */
    public FileDecoderRunnable(final Context context, final Uri uri, final int mode) {
        this.mode = mode;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void run(final BaseDecoder baseDecoder) {
        // Mode 0 uses FromFileBase.initVideoExtractor. Every other mode, negatives included, uses
        // FromFileBase.initAudioExtractor.
        switch (this.mode) {
            case 0: {
                FromFileBase.initVideoExtractor(this.context, this.uri, baseDecoder);
                break;
            }
            default: {
                FromFileBase.initAudioExtractor(this.context, this.uri, baseDecoder);
                break;
            }
        }
    }
}
