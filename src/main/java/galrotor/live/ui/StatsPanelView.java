/*
 * Builds a fixed vertical panel of titled sections (stream, network, camera, audio, device), each
 * holding rows made of a label and a value. The constructor creates every row up front and stores
 * each value view under a string key. Callers then push text and colour into a row by key through
 * updateRow, using colorFor to turn a LinkState into one of the cached colours.
 */
package galrotor.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.HashMap;

import galrotor.live.R;

import unnamed.Fail;
import unnamed.LinkState;
import unnamed.KotlinChecks;

/** Stats panel built from sections of labelled value rows, each value looked up by its key. */
public final class StatsPanelView extends LinearLayout {

	/**
	 * Maps each row key to its value TextView. It is filled only by addRow, and a repeated key
	 * would replace the earlier view.
	 */
	public final HashMap<String, TextView> viewsByKey;
	/**
	 * The colours are resolved once in the constructor so updates and colorFor need no Context
	 * lookups.
	 */
	public final @ColorInt int paperColor;
	public final @ColorInt int dimColor;
	public final @ColorInt int signalColor;
	public final @ColorInt int warnColor;
	public final @ColorInt int liveColor;

	public StatsPanelView(Context context) {
		this(context, null);
	}

	/**
	 * viewsByKey and the colours must be assigned before any addRow call, because addRow stores
	 * into the map and applies dimColor and paperColor.
	 */
	public StatsPanelView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		viewsByKey = new HashMap<>();
		paperColor = context.getColor(R.color.paper);
		dimColor = context.getColor(R.color.dim);
		signalColor = context.getColor(R.color.signal);
		warnColor = context.getColor(R.color.warn);
		liveColor = context.getColor(R.color.live);
		setOrientation(LinearLayout.VERTICAL);

		// Sections and rows are appended in call order, so the order of these calls is the
		// on-screen order.
		addSection(R.string.stats_stream);
		addRow("status", "Status");
		addRow("bitrate", "Bitrate");
		addRow("target", "Target");
		addRow("fps", "FPS");
		addRow("dropped", "Drop");
		addRow("queue", "Antrian");
		addRow("sent", "Terkirim");
		addRow("reconnects", "Putus");
		addRow("format", "Format");
		addRow("overlays", "Overlay");

		addSection(R.string.stats_network);
		addRow("server", "Server");
		addRow("rtt", "Ping");
		addRow("jitter", "Jitter");
		addRow("loss", "Loss");
		addRow("link", "Koneksi");
		addRow("signal", "Sinyal");
		addRow("estimate", "Uplink");

		addSection(R.string.stats_camera);
		addRow("input", "Input");
		addRow("mode", "Mode");
		addRow("iso", "ISO");
		addRow("shutter", "Shutter");
		addRow("zoom", "Zoom");

		addSection(R.string.stats_audio);
		addRow("level", "Level");
		addRow("audio", "Encoder");

		addSection(R.string.stats_device);
		addRow("battery", "Baterai");
		addRow("current", "Arus");
		addRow("temp", "Suhu");
		addRow("thermal", "Termal");
	}

	/**
	 * An unknown key is silently ignored. Text and colour are only set when they differ from what
	 * is shown, so repeated identical updates skip the view calls.
	 */
	public final void updateRow(String key, @ColorInt int color, String value) {
		TextView view = viewsByKey.get(key);
		if (view == null) return;
		if (!KotlinChecks.areEqual(view.getText(), value)) view.setText(value);
		if (view.getCurrentTextColor() != color) view.setTextColor(color);
	}

	/**
	 * Maps by ordinal (0 signal, 1 warn, 2 live, 3 dim), so reordering LinkState's constants
	 * changes the colours. Any other ordinal goes to Fail.fail().
	 */
	public final @ColorInt int colorFor(LinkState state) {
		switch (state.ordinal()) {
			case 0:
				return signalColor;
			case 1:
				return warnColor;
			case 2:
				return liveColor;
			case 3:
				return dimColor;
			default:
				Fail.fail();
				return 0;
		}
	}

	/**
	 * The first child gets no top padding, and later section titles get 14 dp to separate them
	 * from the previous rows.
	 */
	public final void addSection(@StringRes int titleRes) {
		TextView title = new TextView(getContext());
		title.setTextAppearance(R.style.TextAppearance_Galrotor_Overline);
		title.setText(title.getContext().getString(titleRes));
		title.setPadding(0, getChildCount() == 0 ? 0 : dpToPx(14), 0, dpToPx(4));
		addView(title);
	}

	/**
	 * The label has a fixed width of 84 dp and the value takes the rest through weight 1. The
	 * value shows a dash until the first updateRow and wraps to at most two lines.
	 */
	public final void addRow(String key, String label) {
		LinearLayout row = new LinearLayout(getContext());
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(android.view.Gravity.CENTER_VERTICAL);
		row.setPadding(0, dpToPx(2), 0, dpToPx(2));

		TextView labelView = new TextView(getContext());
		labelView.setTextAppearance(R.style.TextAppearance_Galrotor_Mono);
		labelView.setTextColor(dimColor);
		labelView.setText(label);
		labelView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 12f);
		row.addView(labelView, new LayoutParams(dpToPx(84),
				ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView valueView = new TextView(getContext());
		valueView.setTextAppearance(R.style.TextAppearance_Galrotor_MonoStrong);
		valueView.setTextColor(paperColor);
		valueView.setText("—");
		valueView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 12f);
		valueView.setMaxLines(2);
		row.addView(valueView, new LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		viewsByKey.put(key, valueView);
		addView(row);
	}

	/**
	 * Same truncating conversion as the activity: 4 dp at density 2.75 gives 11 px.
	 */
	public final int dpToPx(final int dp) {
		return (int) (dp * getResources().getDisplayMetrics().density);
	}
}
