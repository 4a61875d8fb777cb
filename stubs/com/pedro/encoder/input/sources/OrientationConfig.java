// Stand-in for RootEncoder's com.pedro.encoder.input.sources.OrientationConfig: the orientation a
// video source asks the GL interface to use.
package com.pedro.encoder.input.sources;

public final class OrientationConfig {
    public final Integer cameraOrientation;
    public final Boolean isPortrait;
    public final OrientationForced forced;

    public OrientationConfig(Integer cameraOrientation, Boolean isPortrait, OrientationForced forced) {
        this.cameraOrientation = cameraOrientation;
        this.isPortrait = isPortrait;
        this.forced = forced;
    }

    /** Kotlin's default-arguments form: bit 0 of mask defaults cameraOrientation, bit 1 isPortrait, bit 2 forced. */
    public OrientationConfig(Integer cameraOrientation, Boolean isPortrait, OrientationForced forced, int mask, Object marker) {
        this((mask & 1) != 0 ? null : cameraOrientation, (mask & 2) != 0 ? null : isPortrait,
                (mask & 4) != 0 ? OrientationForced.NONE : forced);
    }

    public OrientationConfig() {
        this(null, null, OrientationForced.NONE);
    }
}
