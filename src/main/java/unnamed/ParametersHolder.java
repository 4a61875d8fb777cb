package unnamed;

import org.bouncycastle.asn1.x9.X9ECParametersHolder;

/** Lazily created domain parameters of a named curve. */
public abstract class ParametersHolder extends X9ECParametersHolder {
}
