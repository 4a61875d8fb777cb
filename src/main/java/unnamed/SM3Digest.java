/*
 * Computes a 32-byte digest reported as "SM3", working on blocks of sixteen 32-bit words.
 * processWord fills block, and processBlock compresses each full block into the eight-word state.
 * processLength places the 64-bit length in the last two words. doFinal calls finish, writes the
 * state words out and resets. roundConstants is shared and filled once. expandedWords is scratch
 * rewritten on every block, so the copy constructor and copyInto skip it.
 */
package unnamed;

public final class SM3Digest extends BlockDigest {
    public static final int[] roundConstants = new int[64];
    public final int[] state = new int[8];
    public final int[] block = new int[16];
    public final int[] expandedWords = new int[68];
    public int blockOffset;

    static {
        for (int i = 0; i < 16; i++) {
            // Entry i is the first constant rotated left by i; for i = 0 Java takes the shift 32
            // mod 32, so x >>> 32 is x and the rotation is the identity.
            roundConstants[i] = (2043430169 >>> (32 - i)) | (2043430169 << i);
        }
        for (int i = 16; i < 64; i++) {
            // Rounds 16 to 63 rotate the second constant by i mod 32, e.g. round 40 by 8.
            int r = i % 32;
            roundConstants[i] = (2055708042 >>> (32 - r)) | (2055708042 << r);
        }
    }

    public SM3Digest() {
        super(SecurityMode.ANY);
        Bytes.track(this);
        Init.init();
        reset();
    }

    public SM3Digest(SM3Digest src) {
        super(src);
        Bytes.track(this);
        Init.init();
        System.arraycopy(src.state, 0, state, 0, state.length);
        System.arraycopy(src.block, 0, block, 0, block.length);
        blockOffset = src.blockOffset;
    }

    @Override
    public final String getAlgorithmName() {
        return "SM3";
    }

    @Override
    public final DigestState copy() {
        return new SM3Digest(this);
    }

    @Override
    public final void processWord(byte[] in, int inOff) {
        block[blockOffset++] = Bytes.getInt(in, inOff);
        // After the sixteenth word the block is compressed, and processBlock sets blockOffset back
        // to 0.
        if (blockOffset >= 16) {
            processBlock();
        }
    }

    @Override
    public final void processLength(long lowBits) {
        // Two slots must stay free for the length: with blockOffset 15, word 15 is zeroed and the
        // block compressed, then words 0 to 13 are zeroed and the length fills 14 and 15.
        if (blockOffset > 14) {
            block[blockOffset++] = 0;
            processBlock();
        }
        while (blockOffset < 14) {
            block[blockOffset++] = 0;
        }
        // Both halves of the long are stored, high word first.
        block[blockOffset++] = (int) (lowBits >>> 32);
        block[blockOffset++] = (int) lowBits;
    }

    @Override
    public final int doFinal(byte[] out, int outOff) {
        finish();
        for (int i = 0; i < state.length; i++) {
            Bytes.putInt(out, state[i], outOff);
            outOff += 4;
        }
        // Resetting lets the same instance start a new message right after the digest is written.
        reset();
        return 32;
    }

    @Override
    public final void reset() {
        super.reset();
        state[0] = 1937774191;
        state[1] = 1226093241;
        state[2] = 388252375;
        state[3] = -628488704;
        state[4] = -1452330820;
        state[5] = 372324522;
        state[6] = -477237683;
        state[7] = -1325724082;
        // Only the offset is cleared; old block words stay until overwritten by processWord.
        blockOffset = 0;
    }

    @Override
    public final void copyInto(DigestState other) {
        // Copies from other into this instance.
        SM3Digest d = (SM3Digest) other;
        copyState(d);
        System.arraycopy(d.state, 0, state, 0, state.length);
        System.arraycopy(d.block, 0, block, 0, block.length);
        blockOffset = d.blockOffset;
    }

    @Override
    public final int getDigestSize() {
        return 32;
    }

    @Override
    public final void processBlock() {
        int j;
        int i;
        for (i = 0; i < 16; i++) {
            expandedWords[i] = block[i];
        }

        // message expansion
        for (j = 16; j < 68; j++) {
            int w3 = expandedWords[j - 3];
            int w13 = expandedWords[j - 13];
            // Each new word applies x ^ rotl(x, 15) ^ rotl(x, 23) to W[j-16] ^ W[j-9] ^
            // rotl(W[j-3], 15), then XORs in rotl(W[j-13], 7) and W[j-6]; 68 words are needed
            // because round j also reads W[j + 4], up to W[67] in round 63.
            int p1xor = (w3 >>> 17 | w3 << 15) ^ (expandedWords[j - 16] ^ expandedWords[j - 9]);

            expandedWords[j] = p1xor ^ (p1xor << 15 | p1xor >>> 17) ^ (p1xor << 23 | p1xor >>> 9)
                    ^ (w13 >>> 25 | w13 << 7) ^ expandedWords[j - 6];
        }

        {
            int eA = state[0];
            int eB = state[1];
            int eC = state[2];
            int eD = state[3];
            int eE = state[4];
            int eF = state[5];
            int eG = state[6];
            int eH = state[7];
            int temp0, temp1;
            j = 0;
            for (i = 0; i < 16; i++) {
                int rotA = eA << 12 | eA >>> 20;
                // Additions wrap modulo 2^32 through int overflow.
                int ss = rotA + eE + roundConstants[j];
                int ss1 = ss << 7 | ss >>> 25;
                int w = expandedWords[j];
                temp1 = IntOps.sum(eA ^ eB ^ eC, eD, ss1 ^ rotA, w ^ expandedWords[j + 4]);
                temp0 = IntOps.sum(eE ^ eF ^ eG, eH, ss1, w);
                int rotF = eF << 19 | eF >>> 13;
                j++;
                eD = eC;
                eF = eE;
                // The new fifth word is temp0 ^ rotl(temp0, 9) ^ rotl(temp0, 17); the third and
                // seventh words take their neighbours rotated left by 9 and 19.
                eE = temp0 ^ (temp0 << 9 | temp0 >>> 23) ^ (temp0 << 17 | temp0 >>> 15);
                eC = eB << 9 | eB >>> 23;
                eH = eG;
                eG = rotF;
                eB = eA;
                eA = temp1;
            }

            for (i = 16; i < 64; i++) {
                int rotA = eA << 12 | eA >>> 20;
                int ss = rotA + eE + roundConstants[j];
                int ss1 = ss >>> 25 | ss << 7;
                int w = expandedWords[j];
                // From round 16, (B | C) & A | B & C is the bitwise majority of A, B and C, and E
                // & F | ~E & G takes F's bits where E is 1 and G's elsewhere.
                temp1 = IntOps.sum((eB | eC) & eA | eB & eC, eD, rotA ^ ss1, expandedWords[j + 4] ^ w);
                temp0 = IntOps.sum(eE & eF | ~eE & eG, eH, ss1, w);
                int rotF = eF << 19 | eF >>> 13;
                j++;
                eD = eC;
                eF = eE;
                eE = temp0 ^ (temp0 << 9 | temp0 >>> 23) ^ (temp0 << 17 | temp0 >>> 15);
                eC = eB >>> 23 | eB << 9;
                eH = eG;
                eB = eA;
                eG = rotF;
                eA = temp1;
            }

            // The working words are XORed, not added, into the chaining state.
            state[0] ^= eA;
            state[1] ^= eB;
            state[2] ^= eC;
            state[3] ^= eD;
            state[4] ^= eE;
            state[5] ^= eF;
            state[6] ^= eG;
            state[7] ^= eH;

            this.blockOffset = 0;
        }
    }
}
