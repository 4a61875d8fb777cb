/*
 * Handles every click on the studio screen through one listener class, picking the branch by the
 * action number given at construction. Each branch works on the stored StudioActivity and on
 * static BroadcastManager fields. Action 0 starts or stops the broadcast. Actions 1 to 12 toggle
 * panels, open screens or sheets, and flip the overlay-streaming preference. Action 13 mutes or
 * unmutes the microphone, and any other number toggles the camera torch. The start path validates
 * the link, prepares bitrate adaptation and counters, marks the broadcast CONNECTING, starts the
 * foreground service, and then starts the stream with the URL from streamUrl.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.pedro.encoder.input.sources.audio.AudioSource;
import com.pedro.encoder.input.sources.audio.MicrophoneSource;
import com.pedro.encoder.input.sources.video.Camera2Source;
import com.pedro.library.base.StreamBase;
import com.pedro.library.generic.GenericStream;
import com.pedro.library.util.QueueAwareBitrateAdapter;


import kotlin.jvm.functions.Function0;

import galrotor.live.R;
import galrotor.live.broadcast.BroadcastService;
import galrotor.live.ui.SettingsActivity;
import galrotor.live.ui.SourcesActivity;
import galrotor.live.ui.StudioActivity;

/** Click handlers of the studio screen, chosen by {@link #action}. */
public final class StudioActionListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; values above 13 and negative values all reach the torch branch.
     */
    public final int action;
    public final StudioActivity activity;

    public StudioActionListener(StudioActivity studioActivity, int action) {
        this.action = action;
        this.activity = studioActivity;
    }

    @Override
    public final void onClick(View view) {
        // Stays false unless the camera reports its lantern on after the toggle. The "torch
        // unavailable" toast shows when there is no camera, the toggle threw, or it stays off
        // after switching on.
        boolean torchOn = false;
        boolean torchFailed = true;
        MicrophoneSource microphoneSource = null;
        String errorMessage = null;
        StudioActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // While live, the button only asks for confirmation. Stopping is left to
                // StopLiveListener, and the cancel button gets only a label.
                if (BroadcastManager.isActive()) {
                    DialogBuilder dialogBuilder = new DialogBuilder(activity);
                    DialogParams titleParams = (DialogParams) dialogBuilder.params;
                    titleParams.title = titleParams.context.getText(R.string.stop_confirm_title);
                    DialogParams messageParams = (DialogParams) dialogBuilder.params;
                    messageParams.message = messageParams.context.getText(R.string.stop_confirm_body);
                    dialogBuilder.setPositiveButton(R.string.stop_live, new StopLiveListener());
                    DialogParams cancelParams = (DialogParams) dialogBuilder.params;
                    cancelParams.negativeButtonText = cancelParams.context.getText(R.string.cancel);
                    dialogBuilder.create().show();
                    return;
                } else if (!activity.permissionsGranted) {
                    activity.askPermissions();
                    return;
                } else if (!activity.streamSettings.isComplete()) {
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    return;
                } else {
                    if (!BroadcastManager.isActive()) {
                        GenericStream stream = BroadcastManager.stream;
                        // This default error is used when there is no stream or no settings. When
                        // settings exist, it is replaced by the result of the link check.
                        String message = "Encoder belum siap";
                        if (stream != null) {
                            BroadcastSettings config = BroadcastManager.settings;
                            if (config != null) {
                                // validateLink returns null for an acceptable link; any text it
                                // returns is shown as the error, and nothing starts.
                                message = StreamUrls.validateLink(config.url);
                                if (message == null) {
                                    int audioBitrate = config.audioKbps * 1000;
                                    // Adaptive mode bounds the total bitrate between 300 kbps plus
                                    // audio and the configured video plus audio. For example,
                                    // video 2500 and audio 128 kbps give a range of 428000 to
                                    // 2628000 bps. Non-adaptive mode sets the adapter to null,
                                    // clearing any earlier one.
                                    BroadcastManager.bitrateAdapter = config.isAdaptive
                                            ? new QueueAwareBitrateAdapter(config.videoKbps * 1000 + audioBitrate,
                                                    300000 + audioBitrate, new BitrateCallback(audioBitrate))
                                            : null;
                                    // Session counters and the client's frame tallies are reset
                                    // before the new session, so statistics start from zero.
                                    BroadcastManager.startTime = 0L;
                                    BroadcastManager.reconnectAttempts = 0;
                                    BroadcastManager.lastSentFrames = 0;
                                    stream.getStreamClient().resetDroppedVideoFrames();
                                    stream.getStreamClient().resetSentVideoFrames();
                                    // The state becomes CONNECTING before the foreground service
                                    // and the stream are started.
                                    BroadcastManager.setState(BroadcastState.CONNECTING, null);
                                    Context appContext = BroadcastManager.appContext;
                                    if (appContext == null) {
                                        KotlinChecks.throwUninitialized("appContext");
                                        throw null;
                                    }
                                    Object result;
                                    // A failed service start is caught as a FailureResult and only
                                    // logged; the stream is still started.
                                    try {
                                        result = appContext.startForegroundService(new Intent(appContext, BroadcastService.class));
                                    } catch (Throwable e) {
                                        result = new FailureResult(e);
                                    }
                                    Throwable failure = ResultUtils.exceptionOrNull(result);
                                    if (failure != null) {
                                        Log.w("BroadcastService", "Could not start the broadcast service", failure);
                                    }
                                    // Read before startStream, so overlays are pushed to the
                                    // preview only when the GL interface was not running before
                                    // this start.
                                    boolean glRunning = stream.getGlInterface().isRunning();
                                    stream.startStream(streamUrl(config));
                                    if (!glRunning) {
                                        PreviewHandle overlayRenderer = BroadcastManager.preview;
                                        if (overlayRenderer != null) {
                                            Context context = BroadcastManager.appContext;
                                            if (context == null) {
                                                KotlinChecks.throwUninitialized("appContext");
                                                throw null;
                                            }
                                            overlayRenderer.setOverlays(BrowserSourceStore.getInStreamSources(context));
                                        }
                                    }
                                    // The override equals the configured video rate in bps; for
                                    // example, 2500 kbps gives 2500000.
                                    BroadcastManager.setVideoBitrateOverride(config.videoKbps * 1000);
                                    BroadcastManager.updateNetworkMonitoring();
                                } else {
                                    errorMessage = message;
                                }
                            } else {
                                errorMessage = message;
                            }
                        } else {
                            errorMessage = message;
                        }
                    }
                    // Every start attempt, whether it failed or not, ends by refreshing the live
                    // button and the status views.
                    if (errorMessage != null) {
                        activity.showError(errorMessage);
                    }
                    activity.updateLiveButton();
                    activity.updateStatusViews();
                    return;
                }
            }
            case 1: {
                // quickPanel and statsScroll are late-initialized views; a click before they are
                // set ends in throwUninitialized.
                View quickPanel = activity.quickPanel;
                if (quickPanel != null) {
                    activity.togglePanel(quickPanel);
                    return;
                } else {
                    KotlinChecks.throwUninitialized("quickPanel");
                    throw null;
                }
            }
            case 2: {
                View statsScroll = activity.statsScroll;
                if (statsScroll != null) {
                    activity.togglePanel(statsScroll);
                    return;
                } else {
                    KotlinChecks.throwUninitialized("statsScroll");
                    throw null;
                }
            }
            case 3:
                // Flips the drawer from its current state.
                activity.setDrawerOpen(!activity.drawerOpen);
                return;
            case 4: {
                activity.closeMenus();
                activity.startActivity(new Intent(activity, SourcesActivity.class));
                return;
            }
            case 5: {
                // Sheet errors go to an ErrorListener of kind 10 on the activity, and sources are
                // reloaded before the sheet is shown.
                InputSourceSheet inputSourceSheet = new InputSourceSheet(activity, new ErrorListener(10, activity));
                inputSourceSheet.reloadSources();
                ((SheetDialog) inputSourceSheet.dialog).show();
                return;
            }
            case 6: {
                activity.closeMenus();
                // Shows the same sheet as action 5, but closes the menus first.
                InputSourceSheet inputSourceSheet = new InputSourceSheet(activity, new ErrorListener(10, activity));
                inputSourceSheet.reloadSources();
                ((SheetDialog) inputSourceSheet.dialog).show();
                return;
            }
            case 7: {
                activity.closeMenus();
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            }
            case 8: {
                activity.setDrawerOpen(false);
                return;
            }
            case 9: {
                activity.closeMenus();
                // Opens the same SourcesActivity as action 4.
                activity.startActivity(new Intent(activity, SourcesActivity.class));
                return;
            }
            case 10: {
                // The flag is read through BrowserSourceStore but written here, to the "overlays"
                // preferences under "streamEnabled". apply updates the in-memory preferences at
                // once and writes to disk later, so the listeners run after the new value is in
                // memory.
                boolean isStreamEnabled = BrowserSourceStore.isStreamEnabled(activity);
                SharedPreferences sharedPreferences = activity.getSharedPreferences("overlays", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("streamEnabled", !isStreamEnabled);
                edit.apply();
                for (Object listener : ListExtensions.toList(BrowserSourceStore.listeners)) {
                    ((Function0) listener).invoke();
                }
                // The toast reports the new state, which is the negation of the value read before
                // the write.
                String string = activity.getString(!isStreamEnabled ? R.string.overlay_stream_on : R.string.overlay_stream_off);
                activity.showToast(string);
                activity.refreshControls();
                return;
            }
            case 11: {
                activity.showSheet(new SheetAction(10));
                return;
            }
            case 12: {
                activity.closeMenus();
                activity.openPicker(true);
                return;
            }
            case 13: {
                StreamBase streamBase = BroadcastManager.stream;
                AudioSource audioSource = streamBase != null ? streamBase.getAudioSource() : null;
                // Muting works only on a MicrophoneSource. With no stream or with another audio
                // source nothing toggles, but the controls still refresh.
                if (audioSource instanceof MicrophoneSource) {
                    microphoneSource = (MicrophoneSource) audioSource;
                }
                if (microphoneSource != null) {
                    if (microphoneSource.isMuted()) {
                        microphoneSource.unMute();
                    } else {
                        microphoneSource.mute();
                    }
                    // micMuted copies the state the source reports after the toggle, not the state
                    // that was requested.
                    BroadcastManager.micMuted = microphoneSource.isMuted();
                }
                activity.refreshControls();
                return;
            }
            default: {
                Camera2Source camera2Source = BroadcastManager.getCamera2Source();
                // Without a Camera2Source, torchFailed stays true and the unavailable toast is shown.
                if (camera2Source != null) {
                    // wasOn is captured first so that a requested switch-off can be told apart
                    // from a failed switch-on.
                    boolean wasOn = camera2Source.isLanternEnabled();
                    Object result;
                    try {
                        if (camera2Source.isLanternEnabled()) {
                            camera2Source.disableLantern();
                        } else {
                            camera2Source.enableLantern();
                        }
                        // The lantern state is re-read after the toggle, so torchOn reflects the
                        // camera rather than the request.
                        result = camera2Source.isLanternEnabled();
                    } catch (Throwable e) {
                        result = new FailureResult(e);
                    }
                    // Worked cases: off before and on after gives torchOn true and no toast. On
                    // before and off after gives torchOn false and no toast. Off before and after,
                    // or an exception, gives torchOn false and shows the toast.
                    torchOn = (Boolean) (result instanceof FailureResult ? Boolean.FALSE : result);
                    // Switching off is no failure; a torch that stays off after switching on is.
                    torchFailed = result instanceof FailureResult || !wasOn && !torchOn;
                    // On failure torchEnabled becomes false, matching torchOn.
                    BroadcastManager.torchEnabled = torchOn;
                }
                if (torchFailed) {
                    String string2 = activity.getString(R.string.torch_unavailable);
                    activity.showToast(string2);
                }
                activity.refreshControls();
                return;
            }
        }
    }

    /** The trimmed link that goes live; BroadcastTask retries with it. */
    static String streamUrl(BroadcastSettings config) {
        String url = StringUtils.trim(config.url).toString();
        // SRT endpoints get the configured latency unless the URL already sets one
        if (StringUtils.startsWith(url, "srt://", true)
                && !StringUtils.contains(url, "latency=", true)) {
            String separator = url.indexOf('?', 0) >= 0 ? "&" : "?";
            int latency = config.srtLatencyMs;
            url = new StringBuilder(url).append(separator).append("latency=").append(latency)
                    .toString();
        }
        return url;
    }
}
