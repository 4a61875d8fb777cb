package unnamed;

import com.pedro.common.base.BaseSender;
import com.pedro.common.frame.MediaFrame;

/**
 * Passes a MediaFrame through one of BaseSender's static helpers chosen by type. Type 0 uses offerFrame, 1
 * uses discardFrame, and any other value uses frameSize. Input that is not a MediaFrame throws ClassCastException.
 */
public final class SenderFrameTransform implements Transform {
    public final int type;
    public final BaseSender sender;

    public SenderFrameTransform(BaseSender sender, int type) {
        this.type = type;
        this.sender = sender;
    }

    @Override // unnamed.Transform
    public final Object apply(Object obj) {
        BaseSender baseSender = this.sender;
        MediaFrame mediaFrame = (MediaFrame) obj;
        switch (this.type) {
            case 0:
                return BaseSender.offerFrame(baseSender, mediaFrame);
            case 1:
                return BaseSender.discardFrame(baseSender, mediaFrame);
            default:
                return BaseSender.frameSize(baseSender, mediaFrame);
        }
    }
}
