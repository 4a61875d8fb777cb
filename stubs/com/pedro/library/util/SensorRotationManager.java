// Stand-in for RootEncoder's SensorRotationManager: only its rotation callback is used.
package com.pedro.library.util;

public class SensorRotationManager {
    public interface RotationChangedListener {
        void onRotationChanged(int rotation, boolean isPortrait);
    }
}
