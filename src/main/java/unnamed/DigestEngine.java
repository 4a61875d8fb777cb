package unnamed;

/** A message digest engine (BouncyCastle's Digest). */
public interface DigestEngine extends org.bouncycastle.crypto.Digest {
}
