// Stand-in for RootEncoder's OnlyAudioBase (audio-only stream): a is its microphone callback.
package com.pedro.library.base;

import com.pedro.encoder.Frame;

public abstract class OnlyAudioBase {
    public static void a(OnlyAudioBase base, Frame frame) {
    }
}
