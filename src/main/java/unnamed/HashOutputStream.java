/*
 * Feeds bytes written to an OutputStream into a consumer chosen by mode. The sink constructor sets
 * mode 1, which calls ByteSink.putByte and update. The no-argument constructor sets mode 0, which
 * treats sink as a ByteDigest and calls updateByte and update.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class HashOutputStream extends OutputStream {
    public final int mode;
    public ByteSink sink;

    public HashOutputStream(ByteSink sink) {
        this.mode = 1;
        this.sink = sink;
    }

    @Override
    public final void write(int i) throws IOException {
        // Only the low eight bits are kept, so writing 0x1FF passes (byte) 0xFF.
        switch (this.mode) {
            case 0:
                ((ByteDigest) this.sink).updateByte((byte) i);
                return;
            default:
                this.sink.putByte((byte) i);
                return;
        }
    }

    public HashOutputStream() {
        this.mode = 0;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        switch (this.mode) {
            case 0:
                ByteDigest digest = (ByteDigest) this.sink;
                digest.update(buffer, 0, buffer.length);
                return;
            default:
                // OutputStream.write(byte[]) forwards to write(buffer, 0, buffer.length), so mode
                // 1 still ends in sink.update over the whole array.
                super.write(buffer);
                return;
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        switch (this.mode) {
            case 0:
                ((ByteDigest) this.sink).update(buffer, offset, length);
                return;
            default:
                this.sink.update(buffer, offset, length);
                return;
        }
    }
}
