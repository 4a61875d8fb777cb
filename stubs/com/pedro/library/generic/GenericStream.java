// Stand-in for RootEncoder's GenericStream: a stream to an rtmp(s)/rtsp/srt/udp URL. startStream(url)
// connects to the URL's host and port (TCP; UDP for srt) through its GenericStreamClient, which
// reports to the ConnectChecker. No encoding and no protocol: see GenericStreamClient.
package com.pedro.library.generic;

import android.content.Context;

import com.pedro.common.ConnectChecker;
import com.pedro.encoder.input.sources.audio.AudioSource;
import com.pedro.encoder.input.sources.audio.MicrophoneSource;
import com.pedro.encoder.input.sources.video.Camera2Source;
import com.pedro.encoder.input.sources.video.VideoSource;
import com.pedro.library.base.StreamBase;
import com.pedro.library.util.streamclient.GenericStreamClient;

public class GenericStream extends StreamBase {
    private final GenericStreamClient streamClient;

    public GenericStream(Context context, ConnectChecker connectChecker, VideoSource videoSource, AudioSource audioSource) {
        super(context, videoSource, audioSource);
        streamClient = new GenericStreamClient(this, connectChecker);
    }

    public GenericStream(Context context, ConnectChecker connectChecker) {
        this(context, connectChecker, new Camera2Source(context), new MicrophoneSource());
    }

    public GenericStreamClient getStreamClient() { return streamClient; }

    @Override
    protected void startStreamImp(String endpoint) {
        streamClient.connect(endpoint);
    }

    @Override
    protected void stopStreamImp() {
        streamClient.disconnect();
    }
}
