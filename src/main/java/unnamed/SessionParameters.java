/*
 * Mutable builder for session parameters. Callers fill in the public fields directly, then build()
 * checks them and returns a new instance. The constructor passes pskIdentity and sessionId through
 * ArrayUtil.copy and stores every other field, extensionBytes included, as given. setExtensions
 * turns an extension table into length-prefixed bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public final class SessionParameters {
  /**
   * -1 marks an unset suite, and build rejects any negative value.
   */
  public int cipherSuite = -1;

  public Certificate peerCertificate = null;

  public Secret masterSecret = null;

  public CompressionMethod compression;

  public Certificate localCertificate = null;

  public byte[] pskIdentity = null;

  public byte[] sessionId = null;

  public byte[] extensionBytes = null;

  public boolean extendedMasterSecret = false;

  public SessionParameters(
      int cipherSuite,
      Certificate peerCertificate,
      Secret masterSecret,
      CompressionMethod compression,
      Certificate localCertificate,
      byte[] pskIdentity,
      byte[] sessionId,
      byte[] extensionBytes,
      boolean extendedMasterSecret) {
    this.cipherSuite = cipherSuite;
    this.peerCertificate = peerCertificate;
    this.masterSecret = masterSecret;
    this.compression = compression;
    this.localCertificate = localCertificate;
    this.pskIdentity = ArrayUtil.copy(pskIdentity);
    this.sessionId = ArrayUtil.copy(sessionId);
    this.extensionBytes = extensionBytes;
    this.extendedMasterSecret = extendedMasterSecret;
  }

  public SessionParameters() {
    super();
  }

  public SessionParameters build() {
    // The cipher suite is checked before the master secret, so when both are unset the
    // cipher-suite error is the one reported.
    if (this.cipherSuite >= 0) {
      if (this.masterSecret != null) {
        return new SessionParameters(
            this.cipherSuite,
            this.peerCertificate,
            this.masterSecret,
            this.compression,
            this.localCertificate,
            this.pskIdentity,
            this.sessionId,
            this.extensionBytes,
            this.extendedMasterSecret);
      } else {
        Errors.fail("Required session parameter 'masterSecret' not configured");
        return null;
      }
    } else {
      Errors.fail("Required session parameter 'cipherSuite' not configured");
      return null;
    }
  }

  public void setExtensions(Hashtable extensions) throws IOException {
    // A null or empty table clears extensionBytes to null; it never stores an empty array.
    if (extensions != null && !extensions.isEmpty()) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      if (!extensions.isEmpty()) {
        byte[] encoded = MathUtil.encodeExtensions(extensions);
        int length = encoded.length;
        Encoding.checkLength(length);
        // The stored bytes are the length prefix from writeLength followed by the encoded
        // extensions.
        Encoding.writeLength(stream, length);
        stream.write(encoded);
      }

      this.extensionBytes = stream.toByteArray();
    } else {
      this.extensionBytes = null;
    }
  }
}
