/*
 * One adapter that implements several callback interfaces by casting the shared host object to the
 * type each interface expects and forwarding the call. The valid host depends on the callback in
 * use: StudioActivity for permission results, audio or stream bases for microphone, key-frame and
 * rotation events, a MediaSource for decoder completion, and BrowserSourceState for surfaceReady.
 * surfaceReady carries most of the logic. It routes the filter's surface into a virtual display,
 * shows a dialog on that display, and loads a WebView into the dialog, reporting each failure
 * through onFailure.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pedro.encoder.Frame;
import com.pedro.encoder.input.audio.GetMicrophoneData;
import com.pedro.encoder.input.decoder.AudioDecoderInterface;
import com.pedro.encoder.input.decoder.VideoDecoderInterface;
import com.pedro.encoder.input.gl.render.filters.object.SurfaceFilterRender;
import com.pedro.encoder.input.sources.audio.AudioFileSource;
import com.pedro.encoder.input.sources.video.VideoFileSource;
import com.pedro.library.base.OnlyAudioBase;
import com.pedro.library.base.StreamBase;
import com.pedro.library.base.recording.RecordController;
import com.pedro.library.util.SensorRotationManager;
import com.pedro.library.view.GlStreamInterface;

import java.util.Map;
import java.util.Objects;

import galrotor.live.ui.StudioActivity;

public final class HostCallbackAdapter implements AudioDecoderInterface, SurfaceFilterRender.SurfaceReadyCallback, SensorRotationManager.RotationChangedListener, GetMicrophoneData, RecordController.RequestKeyFrame, ResultCallback, VideoDecoderInterface {
    /**
     * Must match the callback actually invoked; any other type makes that method's cast throw
     * ClassCastException.
     */
    public final Object host;

    public HostCallbackAdapter(Object host) {
        this.host = host;
    }

    @Override // unnamed.ResultCallback
    public void onResult(Object result) {
        StudioActivity studioActivity = (StudioActivity) this.host;
        Map permissions = (Map) result;
        // getClass throws NullPointerException for a null result. The grant state is then read
        // from hasRequiredPermissions, not from this map.
        permissions.getClass();
        // The assignment stores the flag and also gates onPermissionsGranted; updateUi runs in
        // both cases.
        if (studioActivity.permissionsGranted = studioActivity.hasRequiredPermissions()) {
            studioActivity.onPermissionsGranted();
        }
        studioActivity.updateUi();
    }

    @Override // com.pedro.encoder.input.audio.GetMicrophoneData
    public void inputPCMData(Frame frame) {
        OnlyAudioBase.inputPCMData((OnlyAudioBase) this.host, frame);
    }

    @Override // com.pedro.encoder.input.decoder.AudioDecoderInterface
    public void onAudioDecoderFinished() {
        AudioFileSource.onDecoderFinished((MediaSource) this.host);
    }

    @Override // com.pedro.library.base.recording.RecordController.RequestKeyFrame
    public void onRequestKeyFrame() {
        StreamBase.onRequestKeyFrame((StreamBase) this.host);
    }

    @Override // com.pedro.library.util.SensorRotationManager.RotationChangedListener
    public void onRotationChanged(int rotation, boolean isPortrait) {
        GlStreamInterface.onRotationChanged((GlStreamInterface) this.host, rotation, isPortrait);
    }

    @Override // com.pedro.encoder.input.decoder.VideoDecoderInterface
    public void onVideoDecoderFinished() {
        VideoFileSource.onDecoderFinished((MediaSource) this.host);
    }

    @Override // com.pedro.encoder.input.gl.render.filters.object.SurfaceFilterRender.SurfaceReadyCallback
    public void surfaceReady(SurfaceTexture surfaceTexture) {
        BrowserSourceState browserSourceState = (BrowserSourceState) this.host;
        surfaceTexture.getClass();
        Context context = browserSourceState.context;
        // Returns without touching state after release, or while the filter render has no surface
        // yet.
        if (browserSourceState.released) {
            return;
        }
        Surface surface = browserSourceState.filterRender.getSurface();
        if (surface == null) {
            return;
        }
        browserSourceState.surfaceTexture = surfaceTexture;
        // The texture buffer is sized to the output video so that virtual display frames fill it.
        surfaceTexture.setDefaultBufferSize(browserSourceState.videoWidth, browserSourceState.videoHeight);
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        Object displayResult;
        // Each Throwable is captured as a FailureResult, Result-style, instead of propagating;
        // exceptionOrNull later pulls it back out.
        try {
            String displayName = "acme-overlay-" + browserSourceState.config.id;
            int width = browserSourceState.videoWidth;
            int height = browserSourceState.videoHeight;
            // Density scales with output width over canvas width; for example, 1280 * 160 / 1920 =
            // 106.67 rounds to 107, and any result below 1 is clamped to 1.
            int densityDpi = NumberUtils.roundToInt(width * 160.0F / browserSourceState.config.canvasWidth);
            // OWN_CONTENT_ONLY keeps the virtual display from mirroring other displays' content.
            displayResult = displayManager.createVirtualDisplay(displayName, width, height, densityDpi < 1 ? 1 : densityDpi, surface, DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY);
        } catch (Throwable e) {
            displayResult = new FailureResult(e);
        }
        Throwable displayError = ResultUtils.exceptionOrNull(displayResult);
        if (displayError != null) {
            Log.w("BrowserSourceLayer", "Virtual display refused", displayError);
        }
        // A non-failure result is cast directly, so a null returned by createVirtualDisplay also
        // ends up here as null.
        VirtualDisplay virtualDisplay = (VirtualDisplay) (displayResult instanceof FailureResult ? null : displayResult);
        if (virtualDisplay == null) {
            browserSourceState.onFailure("Virtual display tidak tersedia");
            return;
        }
        browserSourceState.virtualDisplay = virtualDisplay;
        Object showResult;
        try {
            // requireNonNull turns a missing Display into an exception, which the catch below
            // reports as a show failure.
            OverlayDialog overlayDialog = new OverlayDialog(context, Objects.requireNonNull(virtualDisplay.getDisplay()));
            overlayDialog.show();
            browserSourceState.dialog = overlayDialog;
            // The WebView is built from the dialog's context so it is created against the virtual
            // display the dialog sits on.
            Context dialogContext = overlayDialog.getContext();
            dialogContext.getClass();
            WebView webView = new WebView(dialogContext);
            CameraListProvider.applyStyle(webView, browserSourceState.config.audible);
            webView.setWebViewClient(new BrowserViewClient(0, browserSourceState));
            overlayDialog.setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            browserSourceState.webView = webView;
            // Loading starts only after the WebView is stored on the state.
            browserSourceState.loadPage(webView);
            showResult = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            showResult = new FailureResult(e);
        }
        Throwable showError = ResultUtils.exceptionOrNull(showResult);
        // Fields assigned before a thrown step, such as virtualDisplay or dialog, stay set when
        // onFailure is called.
        if (showError != null) {
            Log.w("BrowserSourceLayer", "Could not show ".concat(browserSourceState.config.describe()), showError);
            browserSourceState.onFailure("Gagal menampilkan halaman");
        }
    }
}
