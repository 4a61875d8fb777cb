/*
 * Defines a curve over the prime field of Field160Element.MODULUS, with a = 0, b = 7 and cofactor
 * 1, whose field elements are five 32-bit words. It creates points and one shared point at
 * infinity as CurvePointImpl. It also wraps BigIntegers as field elements, packs point coordinates
 * into flat int tables and draws random nonzero field elements.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class SecP160K1Curve extends PrimeFieldCurve {
    public static final BigInteger MODULUS = Field160Element.MODULUS;
    public static final FloatProperty[] DEFAULT_ZS = new FloatProperty[]{new Field160Element(CurveConstants.ONE)};

    public final CurvePointImpl infinity = new CurvePointImpl(this, null, null, 4);

    @Override
    public BigInteger getQ() {
        return MODULUS;
    }

    @Override
    public FloatProperty createCacheSafeLookupTable(CurvePoint[] batch, int count) {
        // Each point takes ten ints, x words then y words: for count 3 the array holds 30 ints,
        // with the third point's x at 20 to 24 and y at 25 to 29. Coordinates must be
        // Field160Element.
        int[] x = new int[count * 10];
        int column = 0;
        for (int i = 0; i < count; i++) {
            CurvePoint coordinates = batch[i];
            CameraListProvider.copyWords(column, ((Field160Element) coordinates.x).words, x);
            CameraListProvider.copyWords(column + 5, ((Field160Element) coordinates.y).words, x);
            column += 10;
        }
        return new PointLookupTable(this, count, x, 3);
    }

    @Override
    public Curve cloneCurve() {
        return new SecP160K1Curve();
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        // Only coordinate system 2, the one set in the constructor, is accepted.
        return coord == 2;
    }

    @Override
    public int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public CurvePoint getInfinity() {
        return infinity;
    }

    @Override
    public CurvePoint createPoint(FloatProperty x, FloatProperty y) {
        return new CurvePointImpl(this, x, y, 4);
    }

    @Override
    public CurvePoint createPointWithZs(FloatProperty x, FloatProperty y, FloatProperty[] zs) {
        return new CurvePointImpl(this, x, y, zs, 4);
    }

    @Override
    public FloatProperty fromBigInteger(BigInteger x) {
        return new Field160Element(x);
    }

    public SecP160K1Curve() {
        super(MODULUS);
        coefficientA = fromBigInteger(CurveConstants.ZERO);
        coefficientB = fromBigInteger(BigInteger.valueOf(7));
        // The group order, which differs from the field modulus MODULUS.
        order = new BigInteger(1, HexCodec.decode("0100000000000000000001B8FA16DFAB9ACA16B6B3"));
        cofactor = BigInteger.valueOf(1);
        coordinateSystem = 2;
    }

    @Override
    public FloatProperty randomFieldElementMult(SecureRandom r) {
        int[] tmp = new int[5];
        // Rejection sampling: 20 random bytes become five words, redrawn until they compare below
        // the field prime and are not all zero.
        do {
            byte[] bb = new byte[20];
            do {
                r.nextBytes(bb);
                Bytes.decodeWords(0, 5, bb, tmp);
            } while (Bytes.lessThan(5, tmp, SharedUtils.FIELD_PRIME_WORDS) == 0);
        } while(Bytes.isZero(tmp, 5) != 0);
        return new Field160Element(tmp);
    }
}
