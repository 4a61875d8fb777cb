// Stand-in for RootEncoder's com.pedro.encoder.input.audio.GetMicrophoneData: receives PCM frames.
package com.pedro.encoder.input.audio;

import com.pedro.encoder.Frame;

public interface GetMicrophoneData {
    void inputPCMData(Frame frame);
}
