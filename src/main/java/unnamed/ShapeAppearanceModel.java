package unnamed;

import android.graphics.RectF;

/** The four corner sizes of a shape, clockwise from the top left. */
public class ShapeAppearanceModel {
    public final CornerSize firstCornerSize;
    public final CornerSize secondCornerSize;
    public final CornerSize thirdCornerSize;
    public final CornerSize fourthCornerSize;

    public ShapeAppearanceModel(float first, float second, float third, float fourth) {
        firstCornerSize = new CornerSize(first);
        secondCornerSize = new CornerSize(second);
        thirdCornerSize = new CornerSize(third);
        fourthCornerSize = new CornerSize(fourth);
    }

    /** An absolute corner size, the same for any bounds. */
    public static final class CornerSize {
        public final float size;

        public CornerSize(float size) {
            this.size = size;
        }

        public float getSize(RectF bounds) {
            return size;
        }
    }
}
