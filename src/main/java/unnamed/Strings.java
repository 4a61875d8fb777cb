package unnamed;

/** A corner treatment: draws one corner of a shape into a ShapePath. The base leaves the corner sharp. */
public class Strings {
    public void getCornerPath(ShapePath path, float interpolation, float radius) {
    }
}
