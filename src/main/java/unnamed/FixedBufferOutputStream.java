/*
 * Output stream that writes into a byte array whose capacity is fixed at construction; count is
 * both the next write position and the number of bytes written so far.
 */
package unnamed;

import java.io.OutputStream;

public final class FixedBufferOutputStream extends OutputStream {
    public final byte[] buffer;
    public int count;

    public FixedBufferOutputStream(int capacity) {
        this.buffer = new byte[capacity];
        this.count = 0;
    }

    @Override
    public final void write(byte[] source) {
        int position = this.count;
        // If the copy would run past capacity, arraycopy throws before count advances.
        System.arraycopy(source, 0, buffer, position, source.length);
        this.count += source.length;
    }

    @Override
    public final void write(int value) {
        int pos = this.count;
        this.count = pos + 1;
        buffer[pos] = (byte) value;
    }

    @Override
    public final void write(byte[] source, int offset, int len) {
        int position = this.count;
        System.arraycopy(source, offset, buffer, position, len);
        this.count += len;
    }
}
