// Stand-in for RootEncoder's OnlyAudioBase (audio-only stream): inputPCMData is its microphone callback.
package com.pedro.library.base;

import com.pedro.encoder.Frame;

public abstract class OnlyAudioBase {
    public static void inputPCMData(OnlyAudioBase base, Frame frame) {
    }
}
