package unnamed;

import com.pedro.library.view.GlStreamInterface;

public final class StreamInterfaceSupplier implements Callback2 {
    public final int kind;
    public final GlStreamInterface glInterface;

    public StreamInterfaceSupplier(GlStreamInterface glStreamInterface, int kind) {
        this.kind = kind;
        this.glInterface = glStreamInterface;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls g on the stored interface, and any other kind calls h.
        switch (this.kind) {
            case 0:
                return GlStreamInterface.g(this.glInterface);
            default:
                return GlStreamInterface.h(this.glInterface);
        }
    }
}
