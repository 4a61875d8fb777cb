/*
 * Keeps a DTLS connection's security parameters in two slots: handshakeParameters while a
 * handshake runs, and connectionParameters after completeHandshake moves them over. Both slots are
 * read and written while synchronized on this object. exportSrtpKeyingMaterial reads only the
 * completed slot, so keys can be exported once completeHandshake has run, including from inside
 * the listener it notifies.
 */
package unnamed;

public final class DtlsTransport implements HandshakeContext, KeyExporter {
    /**
     * Captured once when the class loads; System.nanoTime gives a monotonic reference rather than
     * a wall-clock time.
     */
    public static long startTime = System.nanoTime();
    public CryptoProvider crypto;
    public NonceSource nonceSource;
    public SecurityState handshakeParameters;
    public SecurityState connectionParameters;
    public TlsEntry[] entries;
    public TlsEntry firstEntry;
    public TlsEntry secondEntry;

    /** Derives the 60 bytes of DTLS-SRTP keying material from the completed handshake. */
    public final byte[] exportSrtpKeyingMaterial() {
        SecurityState params;
        synchronized (this) {
            params = this.connectionParameters;
        }
        if (params != null) {
            // Each failed precondition goes to Errors.illegalState with its own message, and null
            // is then returned. The preconditions are extended master secret, a version that
            // isTls13 rejects, and a master secret that is present.
            if (params.extendedMasterSecret) {
                if (!TlsHelpers.isTls13(params.negotiatedVersion)) {
                    // Client random comes before server random; both peers must use this order to
                    // get matching keys.
                    byte[] seed = ArrayHelpers.concat(params.clientRandom, params.serverRandom);
                    MasterSecret secret = params.masterSecret;
                    if (secret != null) {
                        return secret.derive(params.prfAlgorithm, "EXTRACTOR-dtls_srtp", seed, 60).extract();
                    }
                    Errors.illegalState("Export of key material only available from notifyHandshakeComplete()");
                    return null;
                }
                Errors.illegalState("Export of key material only available from notifyHandshakeComplete()");
                return null;
            }
            Errors.illegalState("Export of key material requires extended_master_secret");
            return null;
        }
        Errors.illegalState("Export of key material unavailable before handshake completion");
        return null;
    }

    public final synchronized SecurityState getParameters() {
        SecurityState parameters = this.handshakeParameters;
        // Pending parameters take precedence while a handshake runs; the result is null when
        // neither slot is set.
        return parameters == null ? connectionParameters : parameters;
    }

    public final synchronized SecurityState getHandshakeParameters() {
        return handshakeParameters;
    }

    public final void completeHandshake(HandshakeListener listener) throws TlsAlertException {
        synchronized (this) {
            SecurityState pending = this.handshakeParameters;
            // With no pending parameters a TlsAlertException is thrown. Otherwise they are
            // promoted and the pending slot is cleared, so getParameters then returns the
            // completed ones.
            if (pending == null) {
                throw new TlsAlertException((short) 80, null, null);
            }
            connectionParameters = pending;
            this.handshakeParameters = null;
        }
        // The listener is notified after connectionParameters is set and the lock is released, so
        // key export works from inside it.
        listener.notifyHandshakeComplete();
    }
}
