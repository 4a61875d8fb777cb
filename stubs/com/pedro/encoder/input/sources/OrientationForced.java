// Stand-in for RootEncoder's com.pedro.encoder.input.sources.OrientationForced.
package com.pedro.encoder.input.sources;

public enum OrientationForced {
    PORTRAIT, LANDSCAPE, NONE
}
