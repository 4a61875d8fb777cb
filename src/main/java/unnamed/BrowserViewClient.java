/*
 * Reports a browser overlay's page-load outcome to its BrowserSourceState. A finished page gets
 * the source's CSS injected and marks the state READY. Main-frame errors and renderer crashes go
 * to the state's failure handling.
 */
package unnamed;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Page events of a browser overlay (kind 0): ready with the style injected, or failed and retried. */
public final class BrowserViewClient extends WebViewClient {
    public final int kind;
    public final BrowserSourceState state;

    public BrowserViewClient(int kind, BrowserSourceState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Released sources, loads already marked FAILED, and the blank page are never reported as
        // ready.
        if (state.released || state.state == LoadState.FAILED || "about:blank".equals(url)) return;
        BrowserSourceState.injectStyle(view, state.config.css);
        state.state = LoadState.READY;
        state.retryCount = 0;
        state.listener.onError(state);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame errors count; a failed subresource leaves the page usable.
        if (request.isForMainFrame()) state.onFailure(String.valueOf(error.getDescription()));
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        state.onFailure("Halaman berhenti");
        // Returning true tells WebView the crash is handled, so the app process is not killed.
        return true;
    }
}
