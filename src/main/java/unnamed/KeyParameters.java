package unnamed;

import org.bouncycastle.crypto.CipherParameters;

/** Domain parameters a key belongs to. */
public interface KeyParameters extends CipherParameters {
}
