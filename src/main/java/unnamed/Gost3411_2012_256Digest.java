package unnamed;

import java.util.Arrays;

import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.digests.GOST3411_2012Digest;
import org.bouncycastle.util.Memoable;

/** GOST R 34.11-2012 with a 256-bit result (TLS hash algorithm 8). */
public final class Gost3411_2012_256Digest extends GOST3411_2012Digest implements DigestEngine {
    /** The 256-bit variant's initial vector: 64 bytes of 0x01. */
    public static final byte[] initialState = new byte[64];

    static {
        Arrays.fill(initialState, (byte) 1);
    }

    public Gost3411_2012_256Digest(byte[] iv) {
        super(iv, CryptoServicePurpose.ANY);
    }

    public void copyFrom(Gost3411_2012_256Digest other) {
        reset(other);
    }

    @Override
    public String getAlgorithmName() {
        return "GOST3411-2012-256";
    }

    @Override
    public int getDigestSize() {
        return 32;
    }

    /** The 256-bit hash is the second half of the 512-bit compression result. */
    @Override
    public int doFinal(byte[] out, int outOff) {
        byte[] full = new byte[64];
        super.doFinal(full, 0);
        System.arraycopy(full, 32, out, outOff, 32);
        return 32;
    }

    @Override
    public Memoable copy() {
        Gost3411_2012_256Digest copy = new Gost3411_2012_256Digest(initialState);
        copy.copyFrom(this);
        return copy;
    }
}
