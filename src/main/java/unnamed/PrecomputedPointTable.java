package unnamed;

import java.math.BigInteger;

/**
 * Holds pointCount points. Each is stored as x then y, each coordSize bytes, read as unsigned
 * big-endian. Entry n starts at byte n*coordSize*2, so with coordSize 32, entry 3 starts at byte
 * 192.
 */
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
        // Every entry is read whatever n is, so memory access does not depend on the index. For n
        // in 0..pointCount-1, only the matching entry survives the XOR.
        final int coordSize = this.coordSize;
        final byte[] array = new byte[coordSize];
        final byte[] array2 = new byte[coordSize];
        int n2 = 0;
        for (int i = 0; i < this.pointCount; ++i) {
            // Constant-time selection: the mask is all ones only for the requested index.
            final int n3 = ((n ^ i) - 1 >> 31);
            for (int j = 0; j < coordSize; ++j) {
                array[j] ^= (this.table[n2 + j] & n3);
                array2[j] ^= (this.table[n2 + coordSize + j] & n3);
            }
            n2 += coordSize * 2;
        }
        return this.curve.createPoint(this.curve.fromBigInteger(new BigInteger(1, array)), this.curve.fromBigInteger(new BigInteger(1, array2)));
    }

    @Override
    public final ECPoint lookupVar(final int n) {
        final int coordSize = this.coordSize;
        final byte[] array = new byte[coordSize];
        final byte[] array2 = new byte[coordSize];
        final int n2 = n * coordSize * 2;
        for (int i = 0; i < coordSize; ++i) {
            array[i] = this.table[n2 + i];
            array2[i] = this.table[n2 + coordSize + i];
        }
        return this.curve.createPoint(this.curve.fromBigInteger(new BigInteger(1, array)), this.curve.fromBigInteger(new BigInteger(1, array2)));
    }

    @Override
    public final int getSize() {
        return this.pointCount;
    }
}
