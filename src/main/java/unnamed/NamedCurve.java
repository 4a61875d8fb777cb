package unnamed;

/** TLS named elliptic curves with their wire codes. */
public enum NamedCurve {
    secp256r1(23), secp384r1(24);

    public final short code;

    NamedCurve(int code) {
        this.code = (short) code;
    }
}
