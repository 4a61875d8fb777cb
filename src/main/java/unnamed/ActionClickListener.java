/*
 * onClick treats target as a BrowserSource and finds its state by id in the shared preview handle.
 * It then reloads that state's WebView page. If there is no preview, no state or no WebView,
 * nothing happens. If the click came from a SourcesActivity, that screen's list is refreshed
 * afterwards.
 */
package unnamed;

import android.view.View;

import galrotor.live.ui.SourcesActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // 4: reload the live page of a browser source, with its retries counted afresh.
        BrowserSource source = (BrowserSource) target;
        PreviewHandle handle = BroadcastManager.preview;
        BrowserSourceState state = handle != null ? (BrowserSourceState) handle.states.get(source.id) : null;
        if (state == null || state.webView == null) {
            return;
        }
        state.retryCount = 0;
        state.loadPage(state.webView);
        if (view.getContext() instanceof SourcesActivity) {
            ((SourcesActivity) view.getContext()).refreshList();
        }
    }
}
