// Stand-in for RootEncoder's com.pedro.encoder.input.sources.OrientationConfig: the orientation a
// video source asks the GL interface to use.
package com.pedro.encoder.input.sources;

public final class OrientationConfig {
    /** Kotlin's default-arguments form: bit 0 of mask defaults cameraOrientation, bit 1 isPortrait, bit 2 forced. */
    public OrientationConfig(Integer cameraOrientation, Boolean isPortrait, OrientationForced forced, int mask, Object marker) {
    }

    public OrientationConfig() {
    }
}
