/*
 * Drawable state that holds a shape appearance model and a RectF bounds; newDrawable creates a
 * BoundsShapeDrawable tied back to this state.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class BoundsShapeState extends ShapeDrawableState {

   public final RectF bounds;

   public BoundsShapeState(BoundsShapeState other) {
      super(other);
      // The copy shares the same RectF object rather than a clone, so edits to it show in both
      // states.
      this.bounds = other.bounds;
   }

   public BoundsShapeState(ShapeAppearanceModel shapeAppearanceModel, RectF rectF) {
      super(shapeAppearanceModel);
      this.bounds = rectF;
   }

   @Override
   public Drawable newDrawable() {
      BoundsShapeDrawable drawable = new BoundsShapeDrawable(this);
      drawable.state = this;
      drawable.invalidateSelf();
      return drawable;
   }
}
