package unnamed;

/** Process-wide signing mode flag; read before a certificate is signed. */
public final class SigningState {
    public static int mode;

    private SigningState() {
    }
}
