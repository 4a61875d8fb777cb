/*
 * Wraps a start or a stop of one GlStreamInterface as a Kotlin Function0, with the choice fixed by
 * kind at construction. invoke returns whatever the static start or stop helper returns.
 */
package unnamed;

import com.pedro.library.view.GlStreamInterface;

import kotlin.jvm.functions.Function0;

public final class StreamInterfaceSupplier implements Function0<Object> {
    public final int kind;
    public final GlStreamInterface glInterface;

    public StreamInterfaceSupplier(GlStreamInterface glStreamInterface, int kind) {
        this.kind = kind;
        this.glInterface = glStreamInterface;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls startInterface on the stored interface, and any other kind calls stopInterface.
        switch (this.kind) {
            case 0:
                return GlStreamInterface.startInterface(this.glInterface);
            default:
                return GlStreamInterface.stopInterface(this.glInterface);
        }
    }
}
