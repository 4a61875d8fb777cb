package unnamed;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.util.Memoable;

/** A Merkle-Damgard digest over 64-byte blocks (BouncyCastle's GeneralDigest). */
public abstract class BlockDigest extends GeneralDigest implements DigestEngine, DigestState {
    protected BlockDigest(org.bouncycastle.crypto.CryptoServicePurpose purpose) {
        super(purpose);
    }

    protected BlockDigest(BlockDigest other) {
        super(other);
    }

    @Override
    public abstract DigestState copy();

    /** Takes over the whole state of other. */
    public abstract void copyInto(DigestState other);

    @Override
    public void reset(Memoable other) {
        copyInto((DigestState) other);
    }

    /** Takes over the buffered bytes and length of other. */
    protected void copyState(BlockDigest other) {
        copyIn(other);
    }

    @Override
    protected CryptoServiceProperties cryptoServiceProperties() {
        return new DefaultServiceProperties(getAlgorithmName(), getDigestSize() * 8, this, purpose);
    }
}
