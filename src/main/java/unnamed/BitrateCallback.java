package unnamed;

import com.pedro.library.util.QueueAwareBitrateAdapter;

/** The adapter works on video + audio; the audio share is taken off before it reaches the encoder. */
public final class BitrateCallback implements QueueAwareBitrateAdapter.Listener {
    public final int audioBitrate;

    public BitrateCallback(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    @Override
    public void onBitrateAdapted(int bitrate) {
        BroadcastManager.setVideoBitrateOverride(bitrate - audioBitrate);
    }
}
