package unnamed;

/** Maps (x, y) to (scale * x, y): the GLV endomorphism of a curve. */
public final class XScalingPointMap {
    public final FloatProperty scale;

    public XScalingPointMap(FloatProperty scale) {
        this.scale = scale;
    }
}
