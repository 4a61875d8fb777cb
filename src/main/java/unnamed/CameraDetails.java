package unnamed;

/** The current input for the stats panel; iso, exposure, zoom and orientation are null when unknown. */
public final class CameraDetails {
    public final String name;
    public final String kind;
    /** Target mode for a camera, status text for a USB input. */
    public final String detail;
    public final Integer iso;
    public final Long exposureNs;
    public final Float zoom;
    public final Integer sensorOrientation;
    public final boolean isStabilized;
    public final boolean isSwitching;

    public CameraDetails(String name, String kind, String detail, Integer iso, Long exposureNs, Float zoom,
            Integer sensorOrientation, boolean isStabilized, boolean isSwitching) {
        this.name = name;
        this.kind = kind;
        this.detail = detail;
        this.iso = iso;
        this.exposureNs = exposureNs;
        this.zoom = zoom;
        this.sensorOrientation = sensorOrientation;
        this.isStabilized = isStabilized;
        this.isSwitching = isSwitching;
    }

    public CameraDetails(String name, String kind, String detail) {
        this(name, kind, detail, null, null, null, null, false, false);
    }
}
