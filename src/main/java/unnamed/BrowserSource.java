package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One browser (web page) overlay. Fields carry the names of the JSON keys BrowserSourceStore
 * writes: canvasWidth/canvasHeight are the page size in CSS px; x, y and width are percent of the
 * output; opacity is 0..1. A later source in the list is drawn on top.
 */
public final class BrowserSource {
    public static final List DEFAULTS = Collections.emptyList();

    public final String id;
    public final String name;
    public final String url;
    public final boolean visible;
    public final int canvasWidth, canvasHeight;
    public final float x, y, width, opacity;
    public final boolean audible;
    public final String css;
    /** The canvas height follows the output's aspect ratio (see forAspectRatio). */
    public final boolean autoCanvas;
    /** Sent into the stream; when false the source shows on the preview only. */
    public final boolean inStream;

    public BrowserSource(String id, String name, String url, boolean visible, int canvasWidth, int canvasHeight,
                         float x, float y, float width, float opacity, boolean audible, String css,
                         boolean autoCanvas, boolean inStream) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.visible = visible;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.opacity = opacity;
        this.audible = audible;
        this.css = css;
        this.autoCanvas = autoCanvas;
        this.inStream = inStream;
    }

    /**
     * Copies src; each set bit of keep (bit 0 id, 1 name, 3 visible ... 13 inStream, in field
     * order) keeps src's value instead of the argument. The url (bit 2) is always kept.
     */
    public static BrowserSource copyWith(BrowserSource src, String id, String name, boolean visible,
                                         int canvasWidth, int canvasHeight, float x, float y, float width,
                                         float opacity, boolean audible, String css, boolean autoCanvas,
                                         boolean inStream, int keep) {
        return new BrowserSource(
                (keep & 1) != 0 ? src.id : id,
                (keep & 2) != 0 ? src.name : name,
                src.url,
                (keep & 8) != 0 ? src.visible : visible,
                (keep & 16) != 0 ? src.canvasWidth : canvasWidth,
                (keep & 32) != 0 ? src.canvasHeight : canvasHeight,
                (keep & 64) != 0 ? src.x : x,
                (keep & 128) != 0 ? src.y : y,
                (keep & 256) != 0 ? src.width : width,
                (keep & 512) != 0 ? src.opacity : opacity,
                (keep & 1024) != 0 ? src.audible : audible,
                (keep & 2048) != 0 ? src.css : css,
                (keep & 4096) != 0 ? src.autoCanvas : autoCanvas,
                (keep & 8192) != 0 ? src.inStream : inStream);
    }

    /** The name, or the url's host when the name is blank, or the url itself. */
    public String displayName() {
        if (name != null && !name.trim().isEmpty()) {
            return name.trim();
        }
        String host = Uri.parse(url).getHost();
        return host != null && !host.isEmpty() ? host : url;
    }

    public String describe() {
        return displayName() + " (" + url + ", " + canvasWidth + "×" + canvasHeight + ")";
    }

    /** With autoCanvas, the canvas height is the canvas width over the output aspect ratio. */
    public BrowserSource forAspectRatio(float aspect) {
        if (!autoCanvas || aspect <= 0f) {
            return this;
        }
        int height = Math.max(2, Math.round(canvasWidth / aspect));
        return height == canvasHeight ? this
                : new BrowserSource(id, name, url, visible, canvasWidth, height, x, y, width, opacity, audible, css,
                autoCanvas, inStream);
    }

    /**
     * Geometry as the editor keeps it: width 8..100 %, at least 5 % of the source left on the
     * output, opacity 0..1, positions and width to one decimal.
     */
    public BrowserSource normalized(float aspect) {
        BrowserSource sized = forAspectRatio(aspect);
        float w = round1(Math.max(8f, Math.min(100f, width)));
        float h = w * sized.canvasHeight / sized.canvasWidth * aspect;
        float nx = round1(Math.max(-w + 5f, Math.min(95f, x)));
        float ny = round1(Math.max(-h + 5f, Math.min(95f, y)));
        float alpha = Math.max(0f, Math.min(1f, opacity));
        return new BrowserSource(id, name, url, visible, canvasWidth, canvasHeight, nx, ny, w, alpha, audible, css,
                autoCanvas, inStream);
    }

    private static float round1(float v) {
        return Math.round(v * 10f) / 10f;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BrowserSource)) return false;
        BrowserSource s = (BrowserSource) o;
        return visible == s.visible && canvasWidth == s.canvasWidth && canvasHeight == s.canvasHeight
                && Float.compare(x, s.x) == 0 && Float.compare(y, s.y) == 0 && Float.compare(width, s.width) == 0
                && Float.compare(opacity, s.opacity) == 0 && audible == s.audible && autoCanvas == s.autoCanvas
                && inStream == s.inStream && Objects.equals(id, s.id) && Objects.equals(name, s.name)
                && Objects.equals(url, s.url) && Objects.equals(css, s.css);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, url, visible, canvasWidth, canvasHeight, x, y, width, opacity, audible, css,
                autoCanvas, inStream);
    }
}
