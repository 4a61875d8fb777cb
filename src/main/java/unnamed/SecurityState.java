package unnamed;

import org.bouncycastle.tls.ProtocolVersion;

/** Security parameters of a handshake or an established connection. */
public final class SecurityState {
    public boolean extendedMasterSecret;
    public ProtocolVersion negotiatedVersion;
    public byte[] clientRandom;
    public byte[] serverRandom;
    public MasterSecret masterSecret;
    public int prfAlgorithm;
}
