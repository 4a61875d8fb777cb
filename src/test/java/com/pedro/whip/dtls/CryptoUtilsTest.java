/*
 * Unit tests for CryptoUtils. The first generates a certificate for a fixed common name, reparses
 * its DER encoding with the JDK X.509 factory and checks subject, issuer, algorithm, version, key
 * size, validity and the reported fingerprint. The second checks the HMAC-SHA1 output against a
 * fixed expected value.
 */
package com.pedro.whip.dtls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import unnamed.CertificateContext;

public class CryptoUtilsTest {

    @Test
    public void generateCertMakesSelfSignedCertificateWithFingerprint() throws Exception {
        DtlsCertificate dtls = CryptoUtils.INSTANCE.generateCert("whip-1234", new CertificateContext(new SecureRandom()));

        byte[] der = dtls.getCertificate().getEncoded();
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
        assertEquals("CN=whip-1234", cert.getSubjectX500Principal().getName());
        assertEquals(cert.getSubjectX500Principal(), cert.getIssuerX500Principal());
        assertEquals("SHA256withRSA", cert.getSigAlgName());
        assertEquals(3, cert.getVersion());
        // The validity window is exactly one day: 24 × 3600 × 1000 = 86,400,000 ms.
        assertEquals(86_400_000L, cert.getNotAfter().getTime() - cert.getNotBefore().getTime());
        // Throws unless the current time lies inside the window, so notBefore must not be set in
        // the future.
        cert.checkValidity();
        // Self-signed: the signature verifies with the certificate's own public key.
        cert.verify(cert.getPublicKey());
        assertEquals(2048, ((java.security.interfaces.RSAPublicKey) cert.getPublicKey()).getModulus().bitLength());

        String hex = Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(der));
        // The fingerprint is the lowercase hex SHA-256 of the DER with a colon after every byte;
        // the lookahead (?!$) stops a colon after the last one.
        assertEquals(hex.replaceAll("(.{2})(?!$)", "$1:"), dtls.getFingerprint());
        // 32 digest bytes give 64 hex digits plus 31 colons, 95 characters.
        assertEquals(95, dtls.getFingerprint().length());
    }

    @Test
    public void calculateHmacSha1MatchesRfc2202() throws Exception {
        byte[] mac = CryptoUtils.INSTANCE.calculateHmacSha1(
                "what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII),
                "Jefe".getBytes(StandardCharsets.US_ASCII));
        assertArrayEquals(Hex.decode("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79"), mac);
    }
}
