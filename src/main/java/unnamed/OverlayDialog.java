package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

/** Shows a browser overlay's WebView on its virtual display, whose surface feeds the stream filter. */
public final class OverlayDialog extends Presentation {
    public OverlayDialog(Context context, Display display) {
        super(context, display);
    }
}
