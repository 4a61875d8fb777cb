/*
 * Runs the live-streaming studio screen on top of the static state in BroadcastManager, which
 * holds the stream, the settings, the input and the broadcast state. onCreate builds the
 * GenericStream, its preview handle and the first input only when none exists yet, so later
 * activity instances reuse them. The screen then gates the camera preview on the camera and
 * microphone permissions. Between onResume and onPause the activity is registered as a
 * BroadcastListener, so state, input, mute, overlay and stats callbacks refresh its views only
 * while it is in front. refreshOverlays mirrors the visible browser sources from
 * BrowserSourceStore into WebViews on overlayHost, keyed by source id, and reuses a view while its
 * url and sound flag stay the same.
 */
package galrotor.live.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pedro.encoder.input.sources.audio.MicrophoneSource;
import com.pedro.library.generic.GenericStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import galrotor.live.R;

import unnamed.ActivityInitializer;
import unnamed.AnimatedClickListener;
import unnamed.BaseActivity;
import unnamed.BroadcastListener;
import unnamed.BroadcastManager;
import unnamed.BroadcastSettings;
import unnamed.BroadcastState;
import unnamed.BrowserSource;
import unnamed.BrowserSourceState;
import unnamed.BrowserSourceStore;
import unnamed.CameraDetails;
import unnamed.CameraFacing;
import unnamed.CameraInput;
import unnamed.CameraListProvider;
import unnamed.DeviceMonitor;
import unnamed.DeviceStatus;
import unnamed.HostCallbackAdapter;
import unnamed.InputSource;
import unnamed.LinkState;
import unnamed.Pair;
import unnamed.PingResult;
import unnamed.PreviewHandle;
import unnamed.StreamStats;
import unnamed.SettingsRepository;
import unnamed.SheetAction;
import unnamed.SignalStats;
import unnamed.StudioActionListener;
import unnamed.StudioEditorCallback;
import unnamed.SwitchableAction;

/** The studio: camera preview with its overlays, the live button, quick controls, stats and the drawer. */
public final class StudioActivity extends BaseActivity implements BroadcastListener {
    /**
     * hasRequiredPermissions checks every entry, and askPermissions requests the whole array under
     * request code 1.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /** Keeps the stream's overlay filters in step with the stored sources. */
    private static final SwitchableAction OVERLAY_SYNC = new SwitchableAction(3);

    /**
     * Set from hasRequiredPermissions in onCreate.
     */
    public boolean permissionsGranted;
    /**
     * Filled by loadSettings, which also publishes it as BroadcastManager.settings. prepareStream
     * and refreshOverlays read it, so loadSettings must run before either.
     */
    public BroadcastSettings streamSettings;
    public View quickPanel;
    public View statsScroll;
    /**
     * Written only through setDrawerOpen, which keeps it equal to the drawer's visibility.
     */
    public boolean drawerOpen;
    public ValueAnimator animator;

    public TextureView preview;
    public PreviewOverlayHost overlayHost;
    public OverlayEditorView editor;
    public StatsPanelView statsPanel;
    public LevelMeterView levelMeter;
    public View drawer;
    public Button liveButton, muteButton, torchButton, overlaysButton;
    public TextView statusView, inputView, zoomView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio);
        Context app = getApplicationContext();
        // Uses the application context rather than the activity because the value goes into a
        // static field that outlives this screen.
        BroadcastManager.appContext = app;
        // Created once per process and kept across activity recreations.
        if (BroadcastManager.deviceMonitor == null) BroadcastManager.deviceMonitor = new DeviceMonitor(app);
        // Runs before prepareStream, which reads streamSettings and BroadcastManager.isPortrait.
        loadSettings();
        // The stream, preview handle and input are set up only the first time. A recreated
        // activity keeps the running stream, and onResume re-prepares the encoder only while off
        // air.
        if (BroadcastManager.stream == null) {
            GenericStream stream = new GenericStream(app, BroadcastManager.INSTANCE);
            BroadcastManager.stream = stream;
            ((MicrophoneSource) stream.getAudioSource()).setAudioEffect(BroadcastManager.audioLevel);
            BroadcastManager.preview = new PreviewHandle(app, stream.getGlInterface());
            prepareStream();
            // Picks and switches to the starting camera after the encoder has been prepared.
            restoreInput();
        }
        BrowserSourceStore.listeners.add(OVERLAY_SYNC);

        preview = findViewById(R.id.preview);
        overlayHost = findViewById(R.id.overlay_host);
        editor = findViewById(R.id.overlay_editor);
        editor.setCallback(new StudioEditorCallback(this));
        statsPanel = findViewById(R.id.stats_panel);
        levelMeter = findViewById(R.id.level_meter);
        quickPanel = findViewById(R.id.quick_panel);
        statsScroll = findViewById(R.id.stats_scroll);
        drawer = findViewById(R.id.drawer);
        liveButton = findViewById(R.id.live_button);
        muteButton = findViewById(R.id.mute);
        torchButton = findViewById(R.id.torch);
        overlaysButton = findViewById(R.id.overlays);
        statusView = findViewById(R.id.status);
        inputView = findViewById(R.id.input);
        zoomView = findViewById(R.id.zoom);

        int[] ids = {R.id.live_button, R.id.quick, R.id.stats, R.id.menu, R.id.drawer_sources, R.id.input,
                R.id.drawer_input, R.id.drawer_settings, R.id.drawer_scrim, R.id.sources, R.id.overlays,
                R.id.layout_edit, R.id.drawer_layout, R.id.mute, R.id.torch};
        // Each listener receives the id's position in this array as its index. Inserting or
        // reordering entries changes the index that every later button receives.
        for (int i = 0; i < ids.length; i++) findViewById(ids[i]).setOnClickListener(new StudioActionListener(this, i));
        // Preset zoom buttons pass their target factor: 1, 2 and 5.
        findViewById(R.id.zoom_1).setOnClickListener(new AnimatedClickListener(this, 1f));
        findViewById(R.id.zoom_2).setOnClickListener(new AnimatedClickListener(this, 2f));
        findViewById(R.id.zoom_5).setOnClickListener(new AnimatedClickListener(this, 5f));
        // The input label and zoom text change after the flip, so the controls are redrawn right
        // away.
        findViewById(R.id.flip).setOnClickListener(v -> {
            new SwitchableAction(10).invoke();
            refreshControls();
        });

        permissionsGranted = hasRequiredPermissions();
        // Without the permissions the preview waits. The request result goes to
        // onRequestPermissionsResult.
        if (permissionsGranted) onPermissionsGranted(); else askPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        BroadcastManager.listeners.add(this);
        // Called after each change to the listener set, both here and in onPause.
        BroadcastManager.updateNetworkMonitoring();
        // Settings may have changed on the settings screen; the encoder takes them while off air.
        if (!BroadcastManager.isActive()) {
            loadSettings();
            prepareStream();
        }
        overlayHost.setActive(true);
        // Catches up on any changes made while the listener was unregistered during pause.
        updateUi();
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, so no callback touches the views of a paused screen.
        BroadcastManager.listeners.remove(this);
        BroadcastManager.updateNetworkMonitoring();
        overlayHost.setActive(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Only the preview stops. A broadcast that is live keeps running after this activity is
        // gone.
        BroadcastManager.stopPreviewIfNotStreaming();
        super.onDestroy();
    }

    private void loadSettings() {
        streamSettings = SettingsRepository.load(this);
        BroadcastManager.settings = streamSettings;
        // resolveAuto receives whether the device is in portrait now; its result decides the
        // oriented resolution used everywhere below.
        BroadcastManager.isPortrait = streamSettings.resolveAuto(
                getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT);
    }

    private void prepareStream() {
        GenericStream stream = BroadcastManager.stream;
        // Encoder parameters are left alone while streaming, and nothing happens before the stream
        // exists.
        if (stream == null || stream.isStreaming()) return;
        BroadcastSettings s = streamSettings;
        Pair<Integer, Integer> size = s.getOrientedResolution(BroadcastManager.isPortrait);
        // The bitrate is converted from kbps to bits per second, for example 2500 kbps becomes
        // 2,500,000.
        stream.prepareVideo(size.first, size.second, s.videoKbps * 1000, s.fps, 2, 0);
        // Audio is sampled at 48000 Hz, and its bitrate is converted from kbps the same way.
        stream.prepareAudio(48000, true, s.audioKbps * 1000, true, s.isNoiseSuppressed);
    }

    /** The saved input ("broadcaster" prefs) when it is still there, else the first back camera. */
    private void restoreInput() {
        // Null when nothing was saved. input.key.equals(null) is then false, so the first loop
        // matches nothing.
        String key = getSharedPreferences("broadcaster", MODE_PRIVATE).getString("input", null);
        // Built-in cameras come before USB cameras, so the fallbacks are the saved key, then the
        // first back camera, then the first entry.
        List<InputSource> inputs = new ArrayList<>(CameraListProvider.get(this));
        inputs.addAll(CameraListProvider.getUsbCameras(this));
        InputSource pick = null;
        for (InputSource input : inputs) {
            if (input.key.equals(key)) { pick = input; break; }
        }
        // pick is only assigned while it is null, so this keeps the first back camera and changes
        // nothing when the saved key matched.
        for (InputSource input : inputs) {
            if (pick == null && input instanceof CameraInput && ((CameraInput) input).facing == CameraFacing.BACK) pick = input;
        }
        if (pick == null && !inputs.isEmpty()) pick = inputs.get(0);
        // With no cameras at all, the current input is left as it was.
        if (pick != null) BroadcastManager.INSTANCE.switchInput(pick);
    }

    public boolean hasRequiredPermissions() {
        for (String p : PERMISSIONS) {
            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void askPermissions() {
        requestPermissions(PERMISSIONS, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        HashMap<String, Boolean> result = new HashMap<>();
        // Pairs the results by index. If the request was interrupted, both arrays can be empty and
        // the map stays empty.
        for (int i = 0; i < permissions.length; i++) result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        new HostCallbackAdapter(this).onResult(result);
    }

    public void onPermissionsGranted() {
        GenericStream stream = BroadcastManager.stream;
        // Starts the preview only if it is not already running, so repeated calls do not restart
        // it.
        if (stream != null && !stream.isOnPreview()) stream.startPreview(preview);
        // The preview starts the GL stage, after which going live loads no overlays: sync them now.
        OVERLAY_SYNC.invoke();
        BroadcastManager.isPreviewing = true;
    }

    public void updateUi() {
        updateLiveButton();
        updateStatusViews();
        refreshControls();
        refreshOverlays();
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void updateLiveButton() {
        boolean active = BroadcastManager.isActive();
        // Text and colour both follow isActive, so they switch together.
        liveButton.setText(active ? R.string.stop_live : R.string.go_live);
        liveButton.setBackgroundColor(getColor(active ? R.color.live : R.color.signal));
    }

    public void updateStatusViews() {
        BroadcastState state = BroadcastManager.state;
        // Any state other than IDLE, LIVE or RECONNECTING reads as connecting. Only LIVE shows the
        // elapsed time.
        String text = state == BroadcastState.IDLE ? getString(R.string.state_idle)
                : state == BroadcastState.LIVE ? getString(R.string.state_live) + " " + elapsed()
                : getString(state == BroadcastState.RECONNECTING ? R.string.state_reconnecting : R.string.state_connecting);
        String message = BroadcastManager.statusMessage;
        // A status message, if present, is appended after a middle dot.
        statusView.setText(message != null ? text + " · " + message : text);
        statusView.setTextColor(getColor(state == BroadcastState.LIVE ? R.color.live
                : state == BroadcastState.IDLE ? R.color.paper : R.color.warn));
    }

    private String elapsed() {
        long start = BroadcastManager.startTime;
        // A startTime of 0 means no start has been recorded, so the label reads 00:00:00.
        long s = start == 0 ? 0 : (SystemClock.elapsedRealtime() - start) / 1000;
        // For example, 3725 s formats as 01:02:05. Hours are not wrapped, so 100 h shows as 100.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public void togglePanel(View panel) {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void setDrawerOpen(boolean open) {
        drawerOpen = open;
        drawer.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    public void closeMenus() {
        setDrawerOpen(false);
        quickPanel.setVisibility(View.GONE);
        statsScroll.setVisibility(View.GONE);
    }

    public void refreshControls() {
        // Decides the overlay button label and whether the editor highlights the shapes.
        boolean inStream = BrowserSourceStore.isStreamEnabled(this);
        muteButton.setText(BroadcastManager.micMuted ? "Mic mati" : "Mic");
        torchButton.setText(BroadcastManager.torchEnabled ? "Senter nyala" : "Senter");
        overlaysButton.setText(inStream ? "Overlay: siaran" : "Overlay: HP");
        // One decimal place, for example 2.0×.
        zoomView.setText(String.format(Locale.US, "%.1f×", BroadcastManager.getZoom()));
        InputSource input = BroadcastManager.currentInput;
        inputView.setText(input != null ? input.getTitle() : "—");
        editor.highlightOn = inStream;
        editor.invalidate();
    }

    public void showSheet(SheetAction action) {
        // Menus close first, so the sheet is not drawn under the drawer or the panels.
        closeMenus();
        action.run(this);
    }

    /** Shows (true) or hides the overlay layout editor over the preview. */
    public void openPicker(boolean show) {
        editor.setVisibility(show ? View.VISIBLE : View.GONE);
        // Reloads only when showing, so the editor opens on the current sources.
        if (show) refreshOverlays();
    }

    public boolean isEditing() {
        return editor.getVisibility() == View.VISIBLE;
    }

    /** Reloads the visible sources into the editor and the preview's WebViews (kept per id while the url and sound are the same). */
    @SuppressWarnings("unchecked")
    public void refreshOverlays() {
        Pair<Integer, Integer> size = streamSettings.getOrientedResolution(BroadcastManager.isPortrait);
        overlayHost.designWidth = editor.canvasWidth = size.first;
        // The host and the editor share the stream's oriented size, so editor coordinates match
        // where the host places each overlay.
        overlayHost.designHeight = editor.canvasHeight = size.second;
        List<BrowserSource> visible = new ArrayList<>();
        // Hidden sources are left out. Any WebView they had is destroyed by the removal loop
        // below.
        for (Object o : BrowserSourceStore.getBrowserSources(this)) {
            if (((BrowserSource) o).visible) visible.add((BrowserSource) o);
        }
        editor.shapes = visible;
        editor.invalidate();
        // Ids of the visible sources. Every other entry in overlays is dropped after the loop.
        HashSet<Object> keep = new HashSet<>();
        for (BrowserSource source : visible) {
            keep.add(source.id);
            Pair<BrowserSource, WebView> old = overlayHost.overlays.get(source.id);
            // As BrowserSourceState.updateConfig: a new url or sound flag sets the page up again, a new CSS is injected.
            WebView wv = old != null && old.first.url.equals(source.url) && old.first.audible == source.audible ? old.second : null;
            // A reused view gets only the new CSS and is not reloaded. Objects.equals also handles
            // a null css.
            if (wv != null && !Objects.equals(old.first.css, source.css)) BrowserSourceState.injectStyle(wv, source.css);
            if (wv == null) {
                // The old view is destroyed before its id gets a replacement.
                if (old != null) dropOverlay(old.second);
                wv = new WebView(this);
                CameraListProvider.applyStyle(wv, source.audible);
                wv.setWebViewClient(new WebViewClient() {
                    @Override public void onPageFinished(WebView view, String url) {
                        // Reads the source stored in the map when the page finishes, not the
                        // captured one, so a CSS change made during loading is still applied.
                        BrowserSourceState.injectStyle(view, overlayHost.overlays.get(source.id).first.css);
                    }
                });
                // Scaled from the top-left corner, where layoutOverlays places it.
                wv.setPivotX(0f);
                wv.setPivotY(0f);
                // Sized at the source's own canvas size. layoutOverlays scales it into place
                // afterwards.
                overlayHost.addView(wv, new ViewGroup.LayoutParams(source.canvasWidth, source.canvasHeight));
                wv.loadUrl(source.url);
            }
            // Stored even for a reused view, so the next comparison sees the latest url, sound
            // flag and css.
            overlayHost.overlays.put(source.id, new Pair<>(source, wv));
            wv.bringToFront(); // stacked in the store's order: the last source on top
        }
        // Iterates over a copy of the keys because entries are removed during the loop.
        for (Object id : new ArrayList<>(overlayHost.overlays.keySet())) {
            if (!keep.contains(id)) dropOverlay(overlayHost.overlays.remove(id).second);
        }
        // Runs once, after all views have been added and removed.
        overlayHost.layoutOverlays();
    }

    private void dropOverlay(WebView wv) {
        overlayHost.removeView(wv);
        // Destroyed only after it is out of the view hierarchy.
        wv.destroy();
    }

    @Override
    public void onStateChanged(BroadcastState state, String message) {
        updateLiveButton();
        updateStatusViews();
        // Shows a toast only when a message came with the change.
        if (message != null) showToast(message);
    }

    @Override
    public void onInputChanged(String message) {
        if (message != null) showToast(message);
        refreshControls();
    }

    @Override
    public void onOverlaysChanged() {
        refreshControls();
    }

    @Override
    public void onMuteChanged(boolean muted) {
        refreshControls();
    }

    @Override
    public void onStats(StreamStats s) {
        // Runs on each stats tick, so the elapsed time in the status line keeps advancing.
        updateStatusViews();
        StatsPanelView p = statsPanel;
        int paper = p.paperColor, dim = p.dimColor;
        p.updateRow("status", s.isConnected ? p.liveColor : dim, s.isConnected ? "LIVE " + elapsed() : BroadcastManager.state.name());
        p.updateRow("bitrate", paper, s.bitrate + " kbps");
        p.updateRow("target", dim, s.targetKbps + " kbps");
        // Warns below 80% of the target, for example under 24 fps for a 30 fps target.
        p.updateRow("fps", s.fps < s.targetFps * 0.8f ? p.warnColor : paper, s.fps + " / " + s.targetFps);
        p.updateRow("dropped", s.droppedFrames > 0 ? p.warnColor : paper, String.valueOf(s.droppedFrames));
        // Below 30% is good, below 70% is fair, and anything above is poor. For example, 45% is
        // fair.
        p.updateRow("queue", p.colorFor(level(s.queuePercent, 30f, 70f)), String.format(Locale.US, "%.0f%%", s.queuePercent));
        p.updateRow("sent", paper, String.valueOf(s.sentFrames));
        p.updateRow("reconnects", s.reconnectAttempts > 0 ? p.warnColor : paper, String.valueOf(s.reconnectAttempts));
        p.updateRow("format", paper, s.resolution);
        p.updateRow("overlays", paper, String.valueOf(s.overlayCount));
        p.updateRow("server", paper, s.host != null ? s.scheme + "://" + s.host : "—");
        PingResult ping = s.ping;
        // Round-trip time is good below 80 ms and fair below 200 ms. Without a ping or an average
        // it shows as unknown.
        p.updateRow("rtt", p.colorFor(ping == null || ping.avgMs == null ? LinkState.UNKNOWN : level(ping.avgMs, 80f, 200f)), ms(ping == null ? null : ping.avgMs));
        p.updateRow("jitter", paper, ms(ping == null ? null : ping.jitterMs));
        // Loss is good below 1% and fair below 5%.
        p.updateRow("loss", p.colorFor(ping == null ? LinkState.UNKNOWN : level(ping.lossPercent, 1f, 5f)),
                ping == null ? "—" : String.format(Locale.US, "%.0f%%", ping.lossPercent));
        p.updateRow("link", s.network.isValidated ? paper : p.warnColor, s.network.transport);
        p.updateRow("signal", paper, s.network.signalDbm != null ? s.network.signalDbm + " dBm" : "—");
        p.updateRow("estimate", paper, s.network.upKbps > 0 ? s.network.upKbps + " kbps" : "—");
        CameraDetails c = s.camera;
        p.updateRow("input", paper, c.name + " · " + c.kind);
        p.updateRow("mode", paper, c.detail);
        p.updateRow("iso", paper, c.iso != null ? String.valueOf(c.iso) : "—");
        // Shown as 1/x with integer division, for example 8,333,333 ns gives 1/120. A missing or
        // non-positive exposure shows a dash.
        p.updateRow("shutter", paper, c.exposureNs != null && c.exposureNs > 0 ? "1/" + (1_000_000_000L / c.exposureNs) : "—");
        p.updateRow("zoom", paper, c.zoom != null ? String.format(Locale.US, "%.1f×", c.zoom) : "—");
        SignalStats a = s.signal;
        p.updateRow("level", a.isMuted ? dim : paper, a.isMuted ? "Bisu" : String.format(Locale.US, "%.0f dB", a.peakDb));
        p.updateRow("audio", paper, a.audioKbps + " kbps");
        DeviceStatus d = s.device;
        // A negative percentage means unknown. It warns only below 20% while not charging, so 15%
        // while charging is not highlighted.
        p.updateRow("battery", d.batteryPercent >= 0 && d.batteryPercent < 20 && !d.isCharging ? p.warnColor : paper,
                d.batteryPercent < 0 ? "—" : d.batteryPercent + "%" + (d.isCharging ? " ⚡" : ""));
        p.updateRow("current", paper, d.currentMa != null ? d.currentMa + " mA" : "—");
        p.updateRow("temp", paper, d.temperatureC != null ? String.format(Locale.US, "%.1f °C", d.temperatureC) : "—");
        p.updateRow("thermal", paper, d.thermalLabel);
        // -60 dBFS and below reads as an empty meter.
        levelMeter.target = a.isMuted ? 0f : Math.max(0f, Math.min(1f, (a.peakDb + 60f) / 60f));
        levelMeter.silent = a.isMuted || a.peakDb <= -60f;
        levelMeter.invalidate();
    }

    /**
     * Comparisons are strict, so a value equal to fair already counts as FAIR. For example, an RTT
     * of 80 ms is fair.
     */
    private static LinkState level(float value, float fair, float poor) {
        return value < fair ? LinkState.GOOD : value < poor ? LinkState.FAIR : LinkState.POOR;
    }

    /**
     * Null shows a dash, and otherwise the value is rounded to whole milliseconds.
     */
    private static String ms(Float value) {
        return value != null ? String.format(Locale.US, "%.0f ms", value) : "—";
    }
}
