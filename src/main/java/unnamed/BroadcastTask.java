package unnamed;

import com.pedro.library.generic.GenericStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Main-thread jobs of BroadcastManager. 0 re-reads the camera after a flip; 1, 2 and 5 are the
 * connection started, auth error and connected steps of SwitchableAction; 3 is the reconnect
 * attempt posted as BroadcastManager.retryAction.
 */
public final class BroadcastTask implements Runnable, Function0<Unit> {
    public final int kind;

    public BroadcastTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0: {
                CameraInput camera = BroadcastManager.findCurrentCameraInfo();
                if (camera == null) break;
                BroadcastManager.currentInput = camera;
                BroadcastManager.saveInput(camera);
                for (BroadcastListener l : ListExtensions.toList(BroadcastManager.listeners)) l.onInputChanged(null);
                break;
            }
            case 3: {
                GenericStream stream = BroadcastManager.stream;
                BroadcastSettings settings = BroadcastManager.settings;
                // A stop during the wait leaves nothing to retry.
                if (BroadcastManager.state != BroadcastState.RECONNECTING || stream == null || settings == null) break;
                if (stream.isStreaming()) stream.stopStream();
                stream.startStream(StudioActionListener.streamUrl(settings));
                break;
            }
            case 5:
                BroadcastManager.retryCount = 0;
                new SwitchableAction(5).invoke();
                break;
            default:
                new SwitchableAction(kind).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
