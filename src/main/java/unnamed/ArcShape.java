/*
 * Traces a corner: resets the path at (0, r), with r equal to height times width, then draws a
 * line to (r, 0).
 */
package unnamed;

public final class ArcShape extends Strings {
  @Override
  public final void getCornerPath(ShapePath path, float width, float height) {
    path.reset(0.0f, height * width, 180.0f, 90.0f);
    double radius = height * width;
    path.lineTo(
        (float)(Math.sin(Math.toRadians(90.0)) * radius),
        (float)(Math.sin(Math.toRadians(0.0)) * radius));
  }
}
