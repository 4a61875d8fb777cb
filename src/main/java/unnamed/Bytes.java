package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Pack;

public class Bytes extends AnimatorListenerAdapter {
    public Bytes() {
    }

    /** Animation-end listener; kind is the subclass's role. */
    public Bytes(int kind) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd();
    }

    /** Runs when the animation ends. */
    public void onEnd() {
    }

    /** Checks a new digest against the registrar's crypto constraints. */
    public static void track(Object digest) {
        if (digest instanceof BlockDigest) {
            CryptoServicesRegistrar.checkConstraints(((BlockDigest) digest).cryptoServiceProperties());
        }
    }

    /** Big-endian int at off. */
    public static int getInt(byte[] in, int off) {
        return Pack.bigEndianToInt(in, off);
    }

    /** Writes value big-endian at off. */
    public static void putInt(byte[] out, int value, int off) {
        Pack.intToBigEndian(value, out, off);
    }

    /** Reads count little-endian ints from in at off into words. */
    public static void decodeWords(int off, int count, byte[] in, int[] words) {
        Pack.littleEndianToInt(in, off, words, 0, count);
    }

    /** 1 when the len-word number x is below y, else 0. */
    public static int lessThan(int len, int[] x, int[] y) {
        return Nat.lessThan(len, x, y);
    }

    /** 1 when the first len words of x are all zero, else 0. */
    public static int isZero(int[] x, int len) {
        return Nat.isZero(len, x) ? 1 : 0;
    }
}
