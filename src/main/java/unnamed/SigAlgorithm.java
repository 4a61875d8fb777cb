package unnamed;

import java.util.Arrays;
import java.util.List;

/** TLS 1.2 signature algorithms with their wire codes. */
public enum SigAlgorithm {
    RSA(1), ECDSA(3);

    public static final List<SigAlgorithm> ENTRIES = Arrays.asList(values());
    public final byte code;

    SigAlgorithm(int code) {
        this.code = (byte) code;
    }
}
