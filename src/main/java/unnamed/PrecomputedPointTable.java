/*
 * A fixed table of curve points stored as raw coordinate bytes, each entry being x then y with
 * coordSize bytes each. lookup reads every entry and keeps only the requested one through a mask.
 * lookupVar indexes straight into the requested entry. Both rebuild the point through the curve
 * from unsigned big-endian coordinates.
 */
package unnamed;

import java.math.BigInteger;

public final class PrecomputedPointTable extends ECLookupTable {
    public final ECCurve curve;
    public final int pointCount;
    public final int coordSize;
    public final byte[] table;

    public PrecomputedPointTable(
            final ECCurve fpCurve,
            final int num,
            final int coordLen,
            final byte[] encoded) {
        super(13);
        this.curve = fpCurve;
        this.pointCount = num;
        this.coordSize = coordLen;
        this.table = encoded;
    }

    @Override
    public final ECPoint lookup(final int n) {
        final int coordSize = this.coordSize;
        final byte[] x = new byte[coordSize];
        final byte[] y = new byte[coordSize];
        int offset = 0;
        for (int i = 0; i < this.pointCount; ++i) {
            // Constant-time selection: the mask is all ones only for the requested index.
            final int mask = ((n ^ i) - 1 >> 31);
            for (int j = 0; j < coordSize; ++j) {
                x[j] ^= (this.table[offset + j] & mask);
                y[j] ^= (this.table[offset + coordSize + j] & mask);
            }
            offset += coordSize * 2;
        }
        return this.curve.createPoint(this.curve.fromBigInteger(new BigInteger(1, x)), this.curve.fromBigInteger(new BigInteger(1, y)));
    }

    @Override
    public final ECPoint lookupVar(final int n) {
        final int coordSize = this.coordSize;
        final byte[] x = new byte[coordSize];
        final byte[] y = new byte[coordSize];
        // Example: with coordSize 32 and n = 3, the read starts at byte 192. There is no check
        // beyond the array's own bounds.
        final int offset = n * coordSize * 2;
        for (int i = 0; i < coordSize; ++i) {
            x[i] = this.table[offset + i];
            y[i] = this.table[offset + coordSize + i];
        }
        return this.curve.createPoint(this.curve.fromBigInteger(new BigInteger(1, x)), this.curve.fromBigInteger(new BigInteger(1, y)));
    }

    @Override
    public final int getSize() {
        return this.pointCount;
    }
}
