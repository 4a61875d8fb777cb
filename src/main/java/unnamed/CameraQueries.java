/*
 * Reads a camera's sensor orientation from its characteristics, returning null when that key is
 * unavailable.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraQueries {
    private CameraQueries() {
    }

    public static Integer readSensorOrientation(CameraCharacteristics characteristics) {
        return characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
    }
}
