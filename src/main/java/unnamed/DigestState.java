package unnamed;

import org.bouncycastle.util.Memoable;

/** A digest whose state can be copied (BouncyCastle's Memoable). */
public interface DigestState extends Memoable {
}
