/*
 * Shows every saved browser source as a card with its URL, canvas geometry, opacity and a coloured
 * load status, and rebuilds all cards from scratch on each refresh. Status comes from matching
 * each stored source against the live states held by the current preview, joined by source id.
 * While the activity is resumed it is registered with BroadcastManager, so an overlay change
 * triggers refreshList. Per-card buttons hand the source to SourceItemClickListener or
 * ActionClickListener with an integer tag that picks the action.
 */
package galrotor.live.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import galrotor.live.R;

import unnamed.ActionClickListener;
import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.BroadcastListener;
import unnamed.BroadcastManager;
import unnamed.BroadcastState;
import unnamed.BrowserSource;
import unnamed.BrowserSourceState;
import unnamed.BrowserSourceStore;
import unnamed.CollectionSizes;
import unnamed.IndexedItem;
import unnamed.IndexingIterable;
import unnamed.InsetsPaddingListener;
import unnamed.LambdaAdapter;
import unnamed.ListExtensions;
import unnamed.LoadState;
import unnamed.MathUtil;
import unnamed.PreviewHandle;
import unnamed.StreamStats;
import unnamed.SourceDialogAction;
import unnamed.SourceEditDialog;
import unnamed.SourceItemClickListener;
import unnamed.SourcesClickListener;
import unnamed.ViewInsets;

/** Lists the browser sources with their geometry, visibility and load status. */
public final class SourcesActivity extends BaseActivity implements BroadcastListener {

	public static final int NONE;

	static {
		NONE = 0;
	}

	/**
	 * Container for the source cards; refreshList empties and refills it each time.
	 */
	public LinearLayout listView;
	/**
	 * Shown only when there are no stored sources.
	 */
	public View emptyView;

	/**
	 * ActivityInitializer.apply runs before super.onCreate. The integer passed to each
	 * SourcesClickListener (0 for toolbar navigation, 1 for the add button) selects which action
	 * it performs.
	 */
	@Override public final void onCreate(Bundle savedInstanceState) {
		ActivityInitializer.apply(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sources);
		listView = findViewById(R.id.list);
		emptyView = findViewById(R.id.empty);
		MaterialToolbar topAppBar = findViewById(R.id.toolbar);
		topAppBar.setNavigationOnClickListener(new SourcesClickListener(this, 0));
		findViewById(R.id.add).setOnClickListener(new SourcesClickListener(this, 1));
		View appBar = findViewById(R.id.app_bar);
		View scroll = findViewById(R.id.scroll);
		View add = findViewById(R.id.add);
		View content = findViewById(R.id.content);
		// The insets listener hangs off the app bar but pads the scroll area, the add button and
		// the content view.
		InsetsPaddingListener insetsListener = new InsetsPaddingListener(scroll, add, content, this);
		ViewInsets.setInsetsListener(appBar, insetsListener);
	}

	/**
	 * Registering, then calling updateNetworkMonitoring, happens here and is undone in onPause, so
	 * the manager only sees this activity while it is in the foreground. The refresh picks up
	 * edits made while paused.
	 */
	@Override public final void onResume() {
		super.onResume();
		BroadcastManager.listeners.add(this);
		BroadcastManager.updateNetworkMonitoring();
		refreshList();
	}

	@Override public final void onPause() {
		BroadcastManager.listeners.remove(this);
		BroadcastManager.updateNetworkMonitoring();
		super.onPause();
	}

	@Override public final void onOverlaysChanged() {
		refreshList();
	}

	/**
	 * Only overlay changes affect this screen; the other broadcast callbacks are left empty.
	 */
	@Override public final void onStats(StreamStats stats) { }
	@Override public final void onMuteChanged(boolean muted) { }
	@Override public final void onInputChanged(String message) { }
	@Override public final void onStateChanged(BroadcastState state, String level) { }

	/**
	 * Each card's status depends on the stored source plus its live state, if any, so both are
	 * read fresh on every call.
	 */
	public final void refreshList() {
		List<BrowserSource> sources = BrowserSourceStore.getBrowserSources(this);
		PreviewHandle previewHandle = BroadcastManager.preview;
		// With no active preview there are no live states and every visible, in-stream source
		// falls through to idle.
		Collection<BrowserSourceState> liveStates =
				previewHandle != null ? previewHandle.states.values() : null;
		if (liveStates == null) {
			liveStates = Collections.<BrowserSourceState>emptyList();
		}
		// The map capacity is never below 16. When two live states share a config id, the later
		// one replaces the earlier.
		int capacity = MathUtil.mapCapacity(CollectionSizes.sizeOf(liveStates));
		Map<String, BrowserSourceState> states = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
		for (BrowserSourceState state : liveStates) {
			states.put(state.config.id, state);
		}
		emptyView.setVisibility(sources.isEmpty() ? View.VISIBLE : View.GONE);
		listView.removeAllViews();
		// Each item carries the source's position in the stored list, starting at 0, which the
		// up/down buttons use.
		for (IndexedItem sourceItem : (List<IndexedItem>) ListExtensions.toList(
				new IndexingIterable(0, new LambdaAdapter(4, sources)))) {
			final int index = sourceItem.index;
			final BrowserSource source = (BrowserSource) sourceItem.value;
			View view = LayoutInflater.from(this).inflate(R.layout.item_source, listView, false);
			((TextView) view.findViewById(R.id.name)).setText(source.displayName());
			// The geometry line below formats with Locale.US, so decimals do not follow the device
			// locale. Opacity 0.5 shows as 50%, while width (already percent) is printed as is.
			final boolean visible = source.visible;
			((TextView) view.findViewById(R.id.url)).setText(source.url);
			((TextView) view.findViewById(R.id.geometry)).setText(String.format(Locale.US, "%d×%d · x%.0f y%.0f · %.0f%% · %.0f%%",
					source.canvasWidth, source.canvasHeight, source.x, source.y, source.width, source.opacity * 100f));
			TextView status = view.findViewById(R.id.status);
			BrowserSourceState state = states.get(source.id);
			// Checks run in a fixed priority order: hidden, then preview-only (not in stream or
			// streaming disabled), then idle (no live state), loading, ready, and anything else as
			// an error. A hidden source reads as hidden even while it is loading.
			if (!visible) {
				setStatusText(status, getString(R.string.source_status_hidden), R.color.faint);
			} else if (!source.inStream || !BrowserSourceStore.isStreamEnabled(this)) {
				setStatusText(status, getString(R.string.source_status_preview_only), R.color.dim);
			} else if (state == null) {
				setStatusText(status, getString(R.string.source_status_idle), R.color.dim);
			} else if (state.state == LoadState.LOADING) {
				setStatusText(status, getString(R.string.source_status_loading), R.color.warn);
			} else if (state.state == LoadState.READY) {
				setStatusText(status, getString(R.string.source_status_ready), R.color.signal);
			} else {
				// Uses the state's own error message when present, otherwise a fixed fallback
				// string.
				setStatusText(status, state.errorMessage != null ? state.errorMessage : "Gagal", R.color.live);
			}
			MaterialButton visibleButton = view.findViewById(R.id.visible);
			visibleButton.setIconResource(visible ? R.drawable.ic_visibility : R.drawable.ic_visibility_off);
			visibleButton.setIconTint(getColorStateList(visible ? R.color.paper : R.color.faint));
			visibleButton.setContentDescription(visible ? "Sembunyikan" : "Tampilkan");
			visibleButton.setOnClickListener(new SourceItemClickListener(this, source, 0));
			view.findViewById(R.id.header).setOnClickListener(new SourceItemClickListener(this, source, 1));
			view.findViewById(R.id.edit).setOnClickListener(new SourceItemClickListener(this, source, 2));
			View reload = view.findViewById(R.id.reload);
			// Reload needs a live state to act on, so it is disabled and dimmed to 0.4 alpha when
			// none exists.
			reload.setEnabled(state != null);
			reload.setAlpha(state != null ? 1f : 0.4f);
			reload.setOnClickListener(new ActionClickListener(4, source));
			View up = view.findViewById(R.id.up);
			// With 3 sources, index 0 gets up enabled and down disabled, and index 2 gets up
			// disabled. Disabled arrows drop to 0.3 alpha.
			up.setEnabled(index < sources.size() - 1);
			up.setAlpha(up.isEnabled() ? 1f : 0.3f);
			up.setOnClickListener(new SourceItemClickListener(this, source, 3));
			View down = view.findViewById(R.id.down);
			down.setEnabled(index > 0);
			down.setAlpha(down.isEnabled() ? 1f : 0.3f);
			down.setOnClickListener(new SourceItemClickListener(this, source, 4));
			listView.addView(view);
		}
	}

	/**
	 * colorRes is a resource id resolved through getColor, not a colour value.
	 */
	public final void setStatusText(TextView target, String value, @ColorRes int colorRes) {
		target.setText(value);
		target.setTextColor(getColor(colorRes));
	}

	/**
	 * The same source config feeds the edit dialog, and two SourceDialogAction callbacks tagged 1
	 * and 0 are passed in that order.
	 */
	public final void showSourceDialog(final BrowserSource config) {
		new SourceEditDialog(
				this,
				config,
				new SourceDialogAction(this, 1),
				new SourceDialogAction(this, 0)
		).dialog.show();
	}

	/**
	 * The cast truncates: 14 dp at density 2.75 gives 38.5, which becomes 38 px.
	 */
	public final int dpToPx(final int dp) {
		return (int) (dp * getResources().getDisplayMetrics().density);
	}
}
