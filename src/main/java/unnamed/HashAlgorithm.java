/*
 * Lists the TLS 1.2 hash algorithms with their one-byte wire codes and algorithm names. ENTRIES
 * gives them as a fixed-size list in declaration order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** TLS 1.2 hash algorithms with their wire codes. */
public enum HashAlgorithm {
    SHA1(2, "SHA-1"), SHA256(4, "SHA-256"), SHA384(5, "SHA-384"), SHA512(6, "SHA-512");

    public static final List<HashAlgorithm> ENTRIES = Arrays.asList(values());
    public final byte code;
    public final String algorithmName;

    HashAlgorithm(int code, String algorithmName) {
        this.code = (byte) code;
        this.algorithmName = algorithmName;
    }
}
