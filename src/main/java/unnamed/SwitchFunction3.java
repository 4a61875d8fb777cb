/*
 * A Kotlin three-argument function whose behaviour and argument types depend on kind. It cancels a
 * handle, refits a browser source to the page's reported size, releases a SuspendLock, forwards an
 * error, or delegates a camera capture result or a preview-surface change. Kind 0 and the default
 * return the delegate's result; the others return Unit.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import com.pedro.library.base.Camera2Base;
import com.pedro.library.base.StreamBase;

import kotlin.jvm.functions.Function3;

public final class SwitchFunction3 implements Function3<Object, Object, Object, Object> {
    public final Object captured;
    public final int kind;

    /**
     * Builds the lock-release variant, kind 2, with owner as captured.
     */
    public SwitchFunction3(SuspendLock owner, LockWaiter channel) {
        this.kind = 2;
        this.captured = owner;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 4 -> {
                ((CancelHandle) this.captured).cancel();
            }
            case 3 -> {
                BrowserSourceState state = (BrowserSourceState) p1;
                int width = (Integer) p2;
                int height = (Integer) p3;
                // With width 50 on an 800 px canvas and a 1600 px page, the new width is 100;
                // passing false as urlChanged makes updateConfig force a texture resize.
                BrowserSource cfg = state.config;
                // The page's own size becomes the canvas; the shown width scales with it.
                state.updateConfig(
                        BrowserSource.copyWith(cfg, null, null, false, width, height,
                                0f, 0f, cfg.width * width / cfg.canvasWidth, 0f,
                                false, null, false, false, 16079), false);
            }
            case 2 -> {
                SuspendLock lock = (SuspendLock) this.captured;
                // The owner reference is cleared before unlock is called.
                SuspendLock.OWNER.set(lock, null);
                lock.unlock(null);
            }
            case 1 -> ((ErrorListener) this.captured).onError((Throwable) p1);
            case 0 -> {
                return Camera2Base.onCaptureCompleted((Camera2Base.CaptureResultListener) this.captured,
                        (CameraCaptureSession) p1,
                        (CaptureRequest) p2, (TotalCaptureResult) p3);
            }
            default -> {
                return StreamBase.onPreviewSurfaceChanged((StreamBase) this.captured, (Surface) p1, (Integer) p2,
                        (Integer) p3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public SwitchFunction3(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }
}
