/*
 * Places WebView overlays over a design area (1920×1080 unless changed) that is fitted and centred
 * inside this view. Each layout pass computes contentBounds, then, for every overlay, resolves its
 * source for the design aspect, sizes the WebView from the source canvas in density-scaled pixels,
 * and scales and moves it by the source's percentage coordinates. setActive resumes or pauses
 * every WebView together.
 */
package galrotor.live.ui;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

import unnamed.BrowserSource;
import unnamed.Pair;

public final class PreviewOverlayHost extends FrameLayout {
    /**
     * Kept in insertion order; each pair holds the source first and its WebView second, and the
     * WebView needs layout params already set, because they are read and changed directly.
     */
    public final LinkedHashMap<Object, Pair<BrowserSource, WebView>> overlays = new LinkedHashMap<>();
    /**
     * Only the ratio of these two values is used.
     */
    public int designWidth = 1920;
    public int designHeight = 1080;
    // Where the design content sits inside this view in pixels.
    public final RectF contentBounds = new RectF();

    public PreviewOverlayHost(Context context) { this(context, null); }

    public PreviewOverlayHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setFocusable(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    public final void layoutOverlays() {
        // Before the first measure the size is zero and the aspect division would be meaningless;
        // onLayout calls this again later.
        if (getWidth() == 0 || getHeight() == 0) return;
        float viewAspect = (float) getWidth() / getHeight();
        float designAspect = (float) designWidth / designHeight;
        // Fit the design area inside the view, centred along the spare axis.
        if (designAspect > viewAspect) {
            // For a 1000×1000 view and 16:9 design, hh is 562.5, so the content spans y 218.75 to
            // 781.25.
            float hh = getWidth() / designAspect;
            contentBounds.set(0f, (getHeight() - hh) / 2f, getWidth(), (getHeight() + hh) / 2f);
        } else {
            float hw = getHeight() * designAspect;
            contentBounds.set((getWidth() - hw) / 2f, 0f, (getWidth() + hw) / 2f, getHeight());
        }
        var density = getResources().getDisplayMetrics().density;

        for (var p : overlays.values()) {
            var source = p.first;
            var wv = p.second;

            // The adjusted source is used only for this pass; the map keeps the one it was given.
            source = source.forAspectRatio(designAspect);

            int w = (int) (source.canvasWidth * density), h = (int) (source.canvasHeight * density);
            ViewGroup.LayoutParams lp = wv.getLayoutParams();
            if (lp.width != w || lp.height != h) { lp.width = w; lp.height = h; wv.setLayoutParams(lp); }
            // Shrinks the pixel-sized WebView to its share of the content: 1000 px content,
            // width 50 and w 1000 give s 0.5.
            float s = contentBounds.width() * source.width / 100f / w;
            wv.setScaleX(s); wv.setScaleY(s);
            // The source's x and y are percentages of the content bounds, offset from its top-left
            // corner.
            wv.setTranslationX(contentBounds.left + contentBounds.width() * source.x / 100f);
            wv.setTranslationY(contentBounds.top  + contentBounds.height() * source.y / 100f);
            wv.setAlpha(source.opacity);
        }
    }

    @Override public final void onLayout(boolean c, int l, int t, int r, int b) {
        super.onLayout(c, l, t, r, b);
        layoutOverlays();
    }

    public final void setActive(boolean active) {
        for (var p : overlays.values()) {
            var wv = p.second;
            if (active) wv.onResume(); else wv.onPause();
        }
    }
}
