/*
 * Checks KeyHolder equality and DigestWrapper copies over SM3Digest and Sha256Digest against fixed
 * digests written as hex and decoded with Bouncy Castle's Hex.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class DigestsTest {
    private static final byte[] SM3_ABC = Hex.decode("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0");

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void keyHoldersAreEqualOnlyWithEqualHashCodes() {
        KeyParameters parameters = new KeyParameters() { };
        KeyHolder privateKey = new KeyHolder(true, parameters) { };
        // Each new KeyHolder(...) { } is a separate anonymous class, so equality here rests on the
        // flag and the parameters, not on the runtime class.
        assertEquals(privateKey, new KeyHolder(true, parameters) { });
        assertEquals(privateKey.hashCode(), new KeyHolder(true, parameters) { }.hashCode());
        assertNotEquals(privateKey, new KeyHolder(false, parameters) { });
    }

    @Test
    public void sm3CopyContinuesToStandardDigest() {
        // update takes the bytes and a length; the copy is taken after "ab", so both must end on
        // the digest of "abc".
        DigestWrapper digest = new DigestWrapper(null, 7, new SM3Digest());
        digest.update(ascii("ab"), 2);
        Digest copy = digest.copy();
        digest.update(ascii("c"), 1);
        copy.update(ascii("c"), 1);
        assertArrayEquals(SM3_ABC, digest.digest());
        assertArrayEquals(SM3_ABC, copy.digest());
    }

    @Test
    public void sm3FullBlockInput() {
        // Exactly 64 bytes, one full block, so the padding has to go into a block of its own.
        byte[] input = ascii("abcdabcdabcdabcdabcdabcdabcdabcdabcdabcdabcdabcdabcdabcdabcdabcd");
        SM3Digest digest = new SM3Digest();
        digest.update(input, 0, input.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        assertArrayEquals(Hex.decode("debe9ff92275b8a138604889c18e5a4d6fdb70e5387e5765293dcba39c0c5732"), out);
    }

    @Test
    public void sha256CopyIsIndependent() {
        DigestWrapper digest = new DigestWrapper(null, 4, new Sha256Digest());
        digest.update(ascii("abc"), 3);
        Digest copy = digest.copy();
        // Together with the "abc" already absorbed, the copy hashes the 56-character message
        // "abcdbcde…nopq", while the original still ends on plain "abc".
        copy.update(ascii("dbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq"), 53);
        assertArrayEquals(Hex.decode("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"), digest.digest());
        assertArrayEquals(Hex.decode("248d6a61d20638b8e5c026930c3e6039a33ce45964ff2167f6ecedd419db06c1"), copy.digest());
    }
}
