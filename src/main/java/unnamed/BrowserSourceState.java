/*
 * Keeps the live state of one web page drawn over the video through filterRender, whose scale,
 * position and alpha it sets. The constructor fixes aspectRatio and calls updateSize(true).
 * updateConfig swaps the settings and then resizes, restyles or reloads the WebView. onFailure
 * marks FAILED, tells listener and queues a RetryTask on the main-looper handler with a growing
 * delay. release tears down the dialog, WebView and virtual display and sets released, which stops
 * further retries.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.display.VirtualDisplay;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.pedro.encoder.input.gl.render.filters.object.SurfaceFilterRender;

import org.json.JSONObject;

/** Runtime/texture state for one browser source. */
public final class BrowserSourceState {
    public final Context context;
    public final int width, height;
    public final ErrorListener listener;
    public final SwitchFunction3 factory;
    public final SurfaceFilterRender filterRender
            = new SurfaceFilterRender(new HostCallbackAdapter(this));
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final float aspectRatio;
    public BrowserSource config;
    public WebView webView;
    public SurfaceTexture surfaceTexture;
    public VirtualDisplay virtualDisplay;
    public OverlayDialog dialog;
    public LoadState state = LoadState.LOADING;
    public String errorMessage;
    public boolean released;
    public int retryCount;
    public int videoWidth, videoHeight;

    public BrowserSourceState(Context context, BrowserSource config, int width, int height, ErrorListener listener, SwitchFunction3 factory) {
        this.context = context;
        this.config = config;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.factory = factory;
        // Float division, so 1920x1080 gives about 1.778 for forAspectRatio; a zero height gives
        // Infinity or NaN instead of throwing.
        this.aspectRatio = (float) width / (float) height;
        updateSize(true);
    }

    /**
     * Scale, position and alpha are always refreshed; the texture is resized only when forced or
     * not yet sized. Example: 1920x1080 output, width 50 and an 800x600 source give 960x720
     * displayed and scaleY 66.7.
     */
    public final void updateSize(boolean forceVideoSize) {
        BrowserSource source = this.config.forAspectRatio(aspectRatio);
        float scaleX = source.width;
        float displayedWidth = width * scaleX / 100.0f;
        float displayedHeight = source.canvasHeight * displayedWidth / source.canvasWidth;
        // scaleY is a percentage of output height, as scaleX is of output width, so the page keeps
        // its canvas aspect.
        float scaleY = displayedHeight / height * 100.0f;
        filterRender.setScale(scaleX, scaleY);
        filterRender.setPosition(source.x, source.y);
        filterRender.setAlpha(source.visible ? source.opacity : 0.0f);
        // Unforced calls keep an existing texture size; videoWidth is 0 only before the first
        // sizing.
        if (!forceVideoSize && videoWidth > 0) {
            return;
        }

        // The texture is never wider than the page's CSS width, and its
        // shorter side is capped at 1080 px.
        float fit = Math.min(
                source.canvasWidth / displayedWidth,
                1080.0f / Math.min(displayedWidth, displayedHeight));
        // Clamping to 1 never makes the texture larger than the displayed size; in the 960x720
        // example fit = min(800/960, 1080/720) = 0.833, giving an 800x600 texture.
        fit = Math.min(1f, fit);

        // Even sizes of at least 2 px.
        int nextVideoWidth = NumberUtils.roundToInt(displayedWidth * fit) & ~1;
        // Clearing the low bit turns 801 into 800 but a 1 px side into 0, hence the floor.
        if (nextVideoWidth < 2) {
            nextVideoWidth = 2;
        }
        int nextVideoHeight = NumberUtils.roundToInt(displayedHeight * fit) & ~1;
        if (nextVideoHeight < 2) {
            nextVideoHeight = 2;
        }

        if (nextVideoWidth != videoWidth || nextVideoHeight != videoHeight) {
            videoWidth = nextVideoWidth;
            videoHeight = nextVideoHeight;
            if (surfaceTexture != null) {
                surfaceTexture.setDefaultBufferSize(videoWidth, videoHeight);
            }
            if (virtualDisplay != null) {
                // Scaling 160 dpi by texture width over config.canvasWidth makes the page span
                // config.canvasWidth CSS px; the clamp keeps density at least 1.
                int density = NumberUtils.roundToInt(
                        videoWidth * 160f / this.config.canvasWidth);
                // An 800 px texture on an 800 px canvas gives density 160, and a 400 px one gives
                // 80.
                virtualDisplay.resize(videoWidth, videoHeight, density < 1 ? 1 : density);
            }
        }
    }

    public final void release() {
        // released is set first, so a later onFailure still reports but schedules nothing;
        // removeCallbacksAndMessages(null) drops any retry already queued on this handler.
        released = true;
        handler.removeCallbacksAndMessages(null);
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable ignored) { }
        dialog = null;
        WebView wv = webView;
        if (wv != null) {
            try {
                wv.stopLoading();
                wv.loadUrl("about:blank");
                ViewParent parent = wv.getParent();
                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (group != null) {
                    group.removeView(wv);
                }
                wv.destroy();
            } catch (Throwable ignored) { }
        }
        webView = null;
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        virtualDisplay = null;
    }

    public final void onFailure(String message) {
        state = LoadState.FAILED;
        errorMessage = message;
        listener.onError(this);
        if (released) {
            return;
        }

        // The shift is capped at 4 and the delay at 30 s, so retries wait 2, 4, 8 and 16 s, then
        // 30 s each time, since 2000 << 4 = 32000.
        int steps = retryCount > 4 ? 4 : retryCount;
        long delay = Math.min(30_000L, 2_000L << steps);
        retryCount++;
        handler.postDelayed(new RetryTask(9, this), delay);
    }

    /**
     * customCss is appended after the base rules, so later rules of equal weight win; it must be
     * non-null because String.concat throws on null.
     */
    public static void injectStyle(WebView wv, String customCss) {
        String css = "html,body{background:transparent!important;overflow:hidden!important;margin:0}"
                .concat(customCss);
        // Reusing one style element by id makes repeated calls replace the CSS rather than stack
        // it; JSONObject.quote turns the CSS into an escaped string literal.
        String js = "(function(){var id='galrotor-live-css';var s=document.getElementById(id);"
                + "if(!s){s=document.createElement('style');s.id=id;"
                + "(document.head||document.documentElement).appendChild(s);}"
                + "s.textContent=" + JSONObject.quote(css) + ";})();";
        wv.evaluateJavascript(js, null);
    }

    public final void loadPage(WebView wv) {
        state = LoadState.LOADING;
        errorMessage = null;
        wv.loadUrl(StringUtils.trim(config.url).toString());
    }

    public final void updateConfig(BrowserSource next, boolean urlChanged) {
        // autoplayChanged is read before config is replaced, and previous keeps the old url and
        // css for the comparisons below.
        boolean autoplayChanged = next.audible != config.audible;
        BrowserSource previous = config;
        config = next;
        // An unchanged URL forces a texture resize; a changed one only updates scale, position and
        // alpha.
        updateSize(!urlChanged);

        WebView wv = webView;
        if (urlChanged || wv == null) {
            return;
        }
        if (autoplayChanged) {
            wv.getSettings().setMediaPlaybackRequiresUserGesture(!next.audible);
        }
        // A URL or autoplay change reloads the page; a CSS change alone re-injects the style
        // without a reload.
        if (!KotlinChecks.areEqual(next.url, previous.url) || autoplayChanged) {
            loadPage(wv);
        } else if (!KotlinChecks.areEqual(next.css, previous.css)) {
            injectStyle(wv, next.css);
        }
    }
}
