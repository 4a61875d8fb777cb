/*
 * Connects a Camera2Base to two callback interfaces. Microphone PCM frames go to the static
 * Camera2Base.inputPCMData together with the camera. Key-frame requests from the record controller
 * go to camera.requestKeyFrame.
 */
package unnamed;

import com.pedro.encoder.Frame;
import com.pedro.encoder.input.audio.GetMicrophoneData;
import com.pedro.library.base.Camera2Base;
import com.pedro.library.base.recording.RecordController;

public final class CameraCallbacks implements GetMicrophoneData, RecordController.RequestKeyFrame {
    public final Camera2Base camera;

    public CameraCallbacks(Camera2Base camera) {
        this.camera = camera;
    }

    @Override // com.pedro.encoder.input.audio.GetMicrophoneData
    public final void inputPCMData(Frame data) {
        Camera2Base.inputPCMData(this.camera, data);
    }

    @Override // com.pedro.library.base.recording.RecordController.RequestKeyFrame
    public final void onRequestKeyFrame() {
        this.camera.requestKeyFrame();
    }
}
