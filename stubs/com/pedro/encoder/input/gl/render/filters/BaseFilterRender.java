// Stand-in for RootEncoder's com.pedro.encoder.input.gl.render.filters.BaseFilterRender: a filter the
// GL interface draws over the video (no GL here; the interface tells it when it is set up and released).
package com.pedro.encoder.input.gl.render.filters;

public abstract class BaseFilterRender {
    /** Called by the GL interface once it runs with an output of width x height. */
    public void initGl(int width, int height) {
    }

    public void release() {
    }
}
