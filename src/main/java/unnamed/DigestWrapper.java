/*
 * Wraps a DigestEngine together with an integer algorithm code and an owner, behind the Digest
 * interface. Bytes go in through update, and digest finishes the engine into a new array sized by
 * getDigestSize. copy builds a second wrapper around a new engine constructed from the current
 * one, with the engine class picked by the algorithm code.
 */
package unnamed;

public final class DigestWrapper implements Digest {
    /**
     * Codes 1 to 8 are the ones copy accepts, and the engine passed in must be of the class that
     * copy casts to for that code.
     */
    public final int algorithm;
    public final CryptoOwner owner;
    public final DigestEngine state;

    public DigestWrapper(CryptoOwner cryptoOwner, int algorithm, DigestEngine digestEngine) {
        this.owner = cryptoOwner;
        this.algorithm = algorithm;
        this.state = digestEngine;
    }

    @Override // unnamed.Digest
    public final byte[] digest() {
        DigestEngine digestEngine = this.state;
        byte[] hash = new byte[digestEngine.getDigestSize()];
        digestEngine.doFinal(hash, 0);
        return hash;
    }

    @Override // unnamed.Digest
    public final Digest copy() {
        int i = this.algorithm;
        DigestEngine digestEngine = this.state;
        // Most cases cast straight to the engine class for their code, so a mismatched engine
        // throws ClassCastException. Only code 4 checks the type first, and it logs and returns
        // null instead. Unknown codes such as 0 or 9 also log and return null, so callers must
        // handle a null copy.
        switch (i) {
            case 1:
                digestEngine = new Md5Digest((Md5Digest) digestEngine);
                break;
            case 2:
                digestEngine = new Sha1Digest((Sha1Digest) digestEngine);
                break;
            case 3:
                digestEngine = new Sha224Digest((Sha224Digest) digestEngine);
                break;
            case 4:
                if (digestEngine instanceof Sha256Digest) {
                    digestEngine = new Sha256Digest((Sha256Digest) digestEngine);
                    break;
                } else {
                    Logger.error("receiver digest not available for input type ".concat(digestEngine.getClass().getName()));
                    return null;
                }
            case 5:
                digestEngine = new Sha384Digest((Sha384Digest) digestEngine);
                break;
            case 6:
                digestEngine = new Sha512Digest((Sha512Digest) digestEngine);
                break;
            case 7:
                digestEngine = new SM3Digest((SM3Digest) digestEngine);
                break;
            case 8:
                Gost3411_2012_256Digest source = (Gost3411_2012_256Digest) digestEngine;
                // The copy is built from initialState and then given the source's state through
                // copyFrom, not through a copy constructor.
                Gost3411_2012_256Digest gostDigest = new Gost3411_2012_256Digest(Gost3411_2012_256Digest.initialState);
                gostDigest.copyFrom(source);
                digestEngine = gostDigest;
                break;
            default:
                Logger.error(Mixer.concat(i, "invalid CryptoHashAlgorithm: "));
                return null;
        }
        // The owner reference is shared with the copy; only the engine object is new.
        return new DigestWrapper(this.owner, i, digestEngine);
    }

    @Override // unnamed.Digest
    public final void update(byte[] data, int length) {
        // Always reads from offset 0. length is the number of bytes to take.
        this.state.update(data, 0, length);
    }
}
