package unnamed;

/** A Camera2 camera; key is the logical camera id, physicalId is set for one lens of a multi-camera. */
public final class CameraInput extends InputSource {
    public final String cameraId;
    public final String physicalId;
    public final String name;
    public final CameraFacing facing;
    public final String lens;

    public CameraInput(String cameraId, String physicalId, String name, CameraFacing facing, String lens) {
        super(cameraId);
        this.cameraId = cameraId;
        this.physicalId = physicalId;
        this.name = name;
        this.facing = facing;
        this.lens = lens;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getDetail() {
        return physicalId == null ? "Kamera " + cameraId : "Lensa " + physicalId + (lens != null ? " · " + lens : "");
    }
}
