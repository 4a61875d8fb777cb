package unnamed;

/** An ASN.1 value read from its encoding. */
public abstract class EncodedValue {
}
