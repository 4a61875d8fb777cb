package com.pedro.whip.dtls;

import unnamed.CertificateContext;
import unnamed.CryptoCertificate;
import unnamed.PrivateKeyParams;

/** A DTLS identity: private key, its self-signed certificate, the crypto and the SHA-256 fingerprint. */
public final class DtlsCertificate {
    private final PrivateKeyParams privateKey;
    private final CryptoCertificate certificate;
    private final CertificateContext crypto;
    private final String fingerprint;

    public DtlsCertificate(PrivateKeyParams privateKey, CryptoCertificate certificate, CertificateContext crypto,
            String fingerprint) {
        this.privateKey = privateKey;
        this.certificate = certificate;
        this.crypto = crypto;
        this.fingerprint = fingerprint;
    }

    public PrivateKeyParams getPrivateKey() {
        return privateKey;
    }

    public CryptoCertificate getCertificate() {
        return certificate;
    }

    public CertificateContext getCrypto() {
        return crypto;
    }

    /** SHA-256 of the certificate's DER as colon-separated hex pairs. */
    public String getFingerprint() {
        return fingerprint;
    }
}
