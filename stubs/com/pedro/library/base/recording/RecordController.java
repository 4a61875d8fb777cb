// Stand-in for RootEncoder's RecordController: only its key-frame request callback is used.
package com.pedro.library.base.recording;

public abstract class RecordController {
    public interface RequestKeyFrame {
        void onRequestKeyFrame();
    }
}
