package unnamed;

/** Status of the current USB mode, shown by the stats panel through toString(). */
public final class CameraInfo {
    public final String description;

    public CameraInfo(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
