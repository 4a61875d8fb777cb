/*
 * Signs data with RSA PKCS#1 v1.5 over a chosen digest. Bytes arrive through update, putByte or
 * updateByte, and sign turns BouncyCastle's CryptoException into ErrorInfo. The digestOids table
 * maps digest names to the OID placed in the DigestInfo.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.signers.RSADigestSigner;

/** PKCS#1 v1.5 RSA signer over a digest (BouncyCastle's RSADigestSigner). */
public final class ByteDigest extends RSADigestSigner implements ByteSink {
    /** Digest name to the OID written in the DigestInfo. */
    public static final Map<String, ObjectId> digestOids = new HashMap<>();

    static {
        digestOids.put("SHA-1", ObjectId.of(OIWObjectIdentifiers.idSHA1));
        digestOids.put("SHA-224", ObjectId.of(NISTObjectIdentifiers.id_sha224));
        digestOids.put("SHA-256", ObjectId.of(NISTObjectIdentifiers.id_sha256));
        digestOids.put("SHA-384", ObjectId.of(NISTObjectIdentifiers.id_sha384));
        digestOids.put("SHA-512", ObjectId.of(NISTObjectIdentifiers.id_sha512));
    }

    public ByteDigest(HashFunction hash, ObjectId digestOid) {
        // Uses the HashFunction's underlying digest. The OID must match that digest, since it is
        // written into the signed DigestInfo.
        super(hash.digest, digestOid);
    }

    public void init(boolean forSigning, PrivateKeyParams key) {
        // Unwraps the key parameter; forSigning false sets the signer up for verification instead.
        init(forSigning, key.key);
    }

    public void updateByte(byte b) {
        update(b);
    }

    @Override
    public void putByte(byte b) {
        update(b);
    }

    public byte[] sign() throws ErrorInfo {
        try {
            return generateSignature();
        } catch (CryptoException e) {
            throw new ErrorInfo(e.getMessage(), e);
        }
    }
}
