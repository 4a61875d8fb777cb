package unnamed;

/**
 * Wraps a DigestEngine. algorithm decides which concrete engine type copy() clones.
 */
public final class DigestWrapper implements Digest {
    public final int algorithm;
    public final CryptoOwner owner;
    public final DigestEngine state;

    public DigestWrapper(CryptoOwner cryptoOwner, int i, DigestEngine digestEngine) {
        this.owner = cryptoOwner;
        this.algorithm = i;
        this.state = digestEngine;
    }

    @Override // unnamed.Digest
    public final byte[] digest() {
        DigestEngine digestEngine = this.state;
        // The output buffer is sized exactly to the engine's digest length, and doFinal writes
        // from offset 0.
        byte[] bArr = new byte[digestEngine.getDigestSize()];
        digestEngine.doFinal(bArr, 0);
        return bArr;
    }

    @Override // unnamed.Digest
    public final Digest copy() {
        int i = this.algorithm;
        DigestEngine digestEngine = this.state;
        switch (i) {
            case 1:
                Digest1 digest1 = (Digest1) digestEngine;
                digestEngine = new Digest1(digest1);
                break;
            case 2:
                Digest2 digest2 = (Digest2) digestEngine;
                digestEngine = new Digest2(digest2);
                break;
            case 3:
                Digest3 digest3 = (Digest3) digestEngine;
                digestEngine = new Digest3(digest3);
                break;
            case 4:
                if (digestEngine instanceof Digest4) {
                    Digest4 digest4 = (Digest4) digestEngine;
                    digestEngine = new Digest4(digest4);
                    break;
                } else {
                    Logger.error("receiver digest not available for input type ".concat(digestEngine.getClass().getName()));
                    return null;
                }
            case 5:
                Digest5 digest5 = (Digest5) digestEngine;
                digestEngine = new Digest5(digest5);
                break;
            case 6:
                Digest6 digest6 = (Digest6) digestEngine;
                digestEngine = new Digest6(digest6);
                break;
            case 7:
                Object obj = SM3Digest.roundConstants;
                SM3Digest sM3Digest = (SM3Digest) digestEngine;
                digestEngine = new SM3Digest(sM3Digest);
                break;
            case 8:
                Object obj2 = Digest8.initialState;
                Digest8 digest8 = (Digest8) digestEngine;
                byte[] bArr = Digest8.initialState;
                // Digest8 is built from initialState and then given the source's state through
                // copyFrom, not through a copy constructor.
                Digest8 digest82 = new Digest8(bArr);
                digest82.copyFrom(digest8);
                digestEngine = digest82;
                break;
            default:
                Logger.error(Mixer.concat(i, "invalid CryptoHashAlgorithm: "));
                return null;
        }
        return new DigestWrapper(this.owner, i, digestEngine);
    }

    @Override // unnamed.Digest
    public final void update(byte[] data, int i) {
        // Always reads from offset 0. i is the number of bytes to take.
        this.state.update(data, 0, i);
    }
}
