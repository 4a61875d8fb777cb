/*
 * Builds a self-signed RSA certificate together with a colon-separated SHA-256 fingerprint, and
 * computes HMAC-SHA1 values. generateCert creates a 2048-bit RSA key pair and asks the private
 * generateCertificate for a one-day SHA256withRSA certificate named "CN=" plus cn. It then parses
 * that certificate again, passes it through the supplied CertificateContext and returns the result
 * in a DtlsCertificate. generateCertificate resolves the signature and digest algorithms, parses
 * the distinguished name into RDNs, fills a body whose issuer and subject are the same name, signs
 * its encoding, and lets the platform X.509 factory decode the result. The class keeps no state,
 * and INSTANCE is its only object.
 */
package com.pedro.whip.dtls;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Vector;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AlgorithmId;
import unnamed.AttributeValue;
import unnamed.BrowserSourceParser;
import unnamed.ByteDigest;
import unnamed.CertificateBody;
import unnamed.CertificateContext;
import unnamed.CertificateParseException;
import unnamed.CertificateStructure;
import unnamed.ChainedException;
import unnamed.CryptoCertificate;
import unnamed.DigestAlgorithms;
import unnamed.DigestOids;
import unnamed.DigestProviders;
import unnamed.DistinguishedName;
import unnamed.Encodable;
import unnamed.EncodableVector;
import unnamed.EncodedBits;
import unnamed.EncodedInteger;
import unnamed.EncodedSequence;
import unnamed.EncodedSet;
import unnamed.ErrorInfo;
import unnamed.Failures;
import unnamed.FloatProperty;
import unnamed.HashFunction;
import unnamed.HashOutputStream;
import unnamed.Hex;
import unnamed.KeyDecoder;
import unnamed.NameBuilder;
import unnamed.NameStyle;
import unnamed.NullValue;
import unnamed.ObjectId;
import unnamed.ParamOids;
import unnamed.PrivateKeyParams;
import unnamed.ProviderMissingException;
import unnamed.PublicKeyInfo;
import unnamed.Rdn;
import unnamed.SignatureAlgorithms;
import unnamed.SignatureOids;
import unnamed.SignatureParams;
import unnamed.StringUtils;
import unnamed.Texts;
import unnamed.TimeValue;
import unnamed.Tokenizer;
import unnamed.Validity;

public final class CryptoUtils {
    /**
     * Sole instance: the private constructor prevents any other, and generateCert reaches
     * generateCertificate through it.
     */
    public static final CryptoUtils INSTANCE = new CryptoUtils();

    private CryptoUtils() {
    }

    /**
     * Returns a certificate valid from now for the given number of days, with dn as both issuer
     * and subject, signed with keyPair's private key under the named algorithm. The steps run in a
     * fixed order: algorithm lookup, digest choice, key decoding, name parsing, body assembly,
     * signing, then decoding by the X.509 factory.
     */
    private final X509Certificate generateCertificate(String dn, KeyPair keyPair, int days, String algorithm) {
        try {
            // The lookup key is Texts.normalize(algorithm), while the error message quotes
            // algorithm exactly as it was passed.
            String key = Texts.normalize(algorithm);
            ObjectId signatureOid = SignatureAlgorithms.oids.get(key);
            if (signatureOid == null) {
                Failures.illegalArgument("Unknown signature type requested: ".concat(algorithm));
                return null;
            }
            // OIDs listed in noParams get an identifier without parameters; every other OID
            // carries the params entry for the same key, or NullValue when there is no entry.
            AlgorithmId algorithmIdentifier = SignatureAlgorithms.noParams.contains(signatureOid) ? new AlgorithmId(signatureOid) : new AlgorithmId(signatureOid, SignatureAlgorithms.params.get(key) != null ? SignatureAlgorithms.params.get(key) : NullValue.INSTANCE);
            AlgorithmId digestAlgorithm = null;
            // The signing digest is chosen in one of three ways: from a fixed table of signature
            // OIDs, from parameters that name the hash, or from a signature-to-digest map. If no
            // branch finds a hash OID, digestAlgorithm is still null when it is passed to
            // DigestProviders.
            if (DigestAlgorithms.fixedDigestSignatures.contains(algorithmIdentifier.algorithm)) {
                if (algorithmIdentifier.algorithm.matches(SignatureOids.extendedDigestSignature)) {
                    // The extendedDigestSignature OID gets the extended digest with 512 as its
                    // parameter; every other OID in the fixed table gets the standard digest.
                    digestAlgorithm = new AlgorithmId(DigestOids.extended, EncodedInteger.valueOf(512));
                } else {
                    digestAlgorithm = new AlgorithmId(DigestOids.standard);
                }
            } else if (algorithmIdentifier.algorithm.matches(ParamOids.hashInParams)) {
                ObjectId hashOid = SignatureParams.from(algorithmIdentifier.parameters).hashAlgorithm.algorithm;
                digestAlgorithm = null;
                if (hashOid != null) {
                    // A known digest identifier is reused, and an unknown hash OID is wrapped in a
                    // new AlgorithmId without parameters.
                    AlgorithmId knownDigest = DigestAlgorithms.digestIds.get(hashOid);
                    digestAlgorithm = knownDigest;
                    if (knownDigest == null) {
                        digestAlgorithm = new AlgorithmId(hashOid);
                    }
                }
            } else {
                ObjectId digestOid = DigestAlgorithms.digestOids.get(algorithmIdentifier.algorithm);
                digestAlgorithm = null;
                if (digestOid != null) {
                    AlgorithmId knownDigest = DigestAlgorithms.digestIds.get(digestOid);
                    digestAlgorithm = knownDigest;
                    if (knownDigest == null) {
                        digestAlgorithm = new AlgorithmId(digestOid);
                    }
                }
            }
            // Both keys are decoded from their platform encodings: the private key for the signer
            // and the public key for the certificate body.
            PrivateKeyParams privateKeyInfo = KeyDecoder.decodePrivate(keyPair.getPrivate().getEncoded());
            PublicKeyInfo publicKeyInfo = PublicKeyInfo.fromEncoded(keyPair.getPublic().getEncoded());
            HashFunction contentSigner = DigestProviders.DEFAULT.get(digestAlgorithm);
            // byteDigest is set up for signing with the private key and then becomes the sink of
            // hashOutputStream, so anything later encoded into that stream feeds the signature.
            ByteDigest byteDigest = new ByteDigest(contentSigner, ByteDigest.digestOids.get(contentSigner.algorithmName()));
            byteDigest.init(true, privateKeyInfo);
            HashOutputStream hashOutputStream = new HashOutputStream();
            hashOutputStream.sink = byteDigest;

            // Parse the distinguished name into relative distinguished names
            NameStyle defaultStyle = DistinguishedName.defaultStyle;
            // This getClass call, and the one on dn, only forces a NullPointerException on a null
            // style or a null dn.
            defaultStyle.getClass();
            NameBuilder builder = new NameBuilder();
            builder.entries = new Vector<>();
            builder.style = defaultStyle;
            dn.getClass();
            // index marks the last comma found. Starting it at -1 makes the first part begin at 0,
            // while an empty dn starts it at 0, so the loop stops at once with no entries.
            int index;
            if (dn.length() < 1) {
                index = 0;
            } else {
                index = -1;
            }
            // Each pass cuts out the next comma-separated part. For "CN=a,O=b", the first pass
            // scans from start 0 to the comma at 4 and yields "CN=a". The second starts at 5, runs
            // to the end at 8 and yields "O=b". The third finds that 8 is not below 8 and stops.
            while (true) {
                String part;
                if (index < dn.length()) {
                    int start = index + 1;
                    int escaped = 0;
                    int quoted = 0;
                    while (true) {
                        index++;
                        if (index < dn.length()) {
                            char ch = dn.charAt(index);
                            // A backslash skips the character after it. Each quote toggles the
                            // quoted state, and inside quotes commas and backslashes count as
                            // plain text.
                            if (escaped != 0) {
                                escaped = 0;
                                continue;
                            }
                            if (ch == '"') {
                                quoted ^= 1;
                                continue;
                            }
                            if (quoted != 0) {
                                continue;
                            }
                            if (ch == '\\') {
                                escaped = 1;
                                continue;
                            }
                            if (ch != ',') {
                                continue;
                            }
                        } else if (escaped != 0 || quoted != 0) {
                            Failures.illegalArgument("badly formatted directory string");
                            return null;
                        }
                        // A comma at the very end, as in "CN=a,", yields an empty final part,
                        // which is still passed to addEntry.
                        part = dn.substring(start, index);
                        break;
                    }
                } else {
                    part = null;
                }
                if (part == null) {
                    break;
                }
                // '+' joins several attributes into one entry
                if (part.indexOf('+') >= 0) {
                    Tokenizer tokenizer = new Tokenizer(part, '+');
                    String token = tokenizer.nextToken();
                    if (token == null) {
                        Failures.illegalArgument("badly formatted directory string");
                        return null;
                    }
                    // When the tokenizer position after the first token is not below the length of
                    // part, that token alone goes to addEntry. Otherwise all the tokens are
                    // gathered into one multi-valued RDN.
                    if (tokenizer.position < part.length()) {
                        Vector oids = new Vector<>();
                        Vector values = new Vector<>();
                        NameStyle attributeStyle = builder.style;
                        // Each token is split at '=' into a type and a value. The type is trimmed
                        // and mapped to an OID through the style, and the value is unescaped; OIDs
                        // and values are kept in parallel vectors in the same order.
                        do {
                            Tokenizer assignment = new Tokenizer(token, '=');
                            String type = BrowserSourceParser.nextPart(assignment, true);
                            String value = BrowserSourceParser.nextPart(assignment, false);
                            ObjectId oid = attributeStyle.attributeOid(type.trim());
                            String unescaped = BrowserSourceParser.unescape(value);
                            oids.addElement(oid);
                            values.addElement(unescaped);
                            token = tokenizer.nextToken();
                        } while (token != null);
                        int size = oids.size();
                        ObjectId[] oidArray = new ObjectId[size];
                        for (int k = 0; k != size; k++) {
                            oidArray[k] = (ObjectId) oids.elementAt(k);
                        }
                        int valueCount = values.size();
                        String[] valueArray = new String[valueCount];
                        for (int k = 0; k != valueCount; k++) {
                            valueArray[k] = (String) values.elementAt(k);
                        }
                        // Each value is encoded according to its OID and paired with that OID as
                        // an attribute, and all of them go into one set that forms a single RDN,
                        // so "CN=a+O=b" adds one entry holding two attributes.
                        Encodable[] encodedValues = new Encodable[valueCount];
                        for (int k = 0; k != valueCount; k++) {
                            NameStyle valueStyle = builder.style;
                            ObjectId valueOid = oidArray[k];
                            String valueText = valueArray[k];
                            valueStyle.getClass();
                            encodedValues[k] = FloatProperty.encodeValue(valueOid, valueText);
                        }
                        AttributeValue[] attributes = new AttributeValue[size];
                        for (int k = 0; k != size; k++) {
                            ObjectId attributeOid = oidArray[k];
                            Encodable encodedValue = encodedValues[k];
                            attributes[k] = new AttributeValue(attributeOid, encodedValue);
                        }
                        Vector entries = builder.entries;
                        Rdn rdn = new Rdn();
                        EncodedSet set = new EncodedSet(attributes, 0);
                        set.encodedLength = -1;
                        rdn.values = set;
                        entries.addElement(rdn);
                        continue;
                    }
                    BrowserSourceParser.addEntry(builder, token);
                    continue;
                }
                BrowserSourceParser.addEntry(builder, part);
            }
            // The collected RDNs keep the order in which they appear in dn.
            Vector entries = builder.entries;
            int count = entries.size();
            Rdn[] rdns = new Rdn[count];
            for (int k = 0; k != count; k++) {
                rdns[k] = (Rdn) entries.elementAt(k);
            }
            DistinguishedName name = new DistinguishedName();
            name.style = defaultStyle;
            // The name stores a clone of the RDN array, and its encoded sequence is built from
            // that clone.
            Rdn[] rdnCopy = name.rdns = rdns.clone();
            name.sequence = new EncodedSequence(rdnCopy, 0);
            name.style = defaultStyle;

            Date date = new Date();
            // days is widened by the long constant before the multiplication, so the product
            // cannot overflow int; for days = 1, notAfter falls 86,400,000 ms after now.
            long time = days * 86400000L + date.getTime();
            Date notAfter = new Date(time);
            // 64 random bits from SecureRandom give a non-negative serial number below 2^64.
            BigInteger serial = new BigInteger(64, new SecureRandom());
            TimeValue notBeforeValue = new TimeValue(date);
            TimeValue notAfterValue = new TimeValue(notAfter);
            if (publicKeyInfo == null) {
                Failures.illegalArgument("publicKeyInfo must not be null");
                return null;
            }
            // The body's version comes from EncodedInteger.defaultVersion, and generation stops if
            // that value is null.
            EncodedInteger version = EncodedInteger.defaultVersion;
            if (version == null) {
                Failures.nullPointer("'obj' cannot be null");
                return null;
            }
            EncodedInteger serialNumber = new EncodedInteger(serial);
            Validity validity = new Validity(notBeforeValue, notAfterValue);
            CertificateBody body = new CertificateBody();
            body.version = version;
            body.serialNumber = serialNumber;
            body.signature = algorithmIdentifier;
            // Issuer and subject are the same name object, which makes the certificate
            // self-issued; no unique IDs or extensions are set.
            body.issuer = name;
            body.validity = validity;
            body.subject = name;
            body.publicKeyInfo = publicKeyInfo;
            body.issuerUniqueId = null;
            body.subjectUniqueId = null;
            body.extensions = null;
            body.cachedEncoding = null;
            CertificateStructure structure;
            try {
                // Encoding the body into the stream feeds its bytes to byteDigest, and the stream
                // is closed before sign() is called on its sink.
                body.toPrimitive().encodeTo(hashOutputStream);
                hashOutputStream.close();
                byte[] signature;
                try {
                    signature = ((ByteDigest) hashOutputStream.sink).sign();
                } catch (ErrorInfo e) {
                    String message = "exception obtaining signature: " + e.getMessage();
                    ChainedException chained = new ChainedException(message);
                    chained.rootCause = e;
                    throw chained;
                }
                // The final structure is a single sequence holding the body, the same algorithm
                // identifier, and the signature as bits.
                EncodableVector vector = new EncodableVector();
                vector.add(body);
                vector.add(algorithmIdentifier);
                vector.add(new EncodedBits(signature, 0));
                EncodedSequence sequence = new EncodedSequence(vector, 0);
                sequence.encodedLength = -1;
                structure = CertificateStructure.fromSequence(sequence);
            } catch (IOException e) {
                Failures.illegalState("cannot produce certificate signature");
                return null;
            }
            X509Certificate certificate;
            try {
                if (false) {
                    throw (NoSuchProviderException) null;
                }
                // Decoding the encoded bytes through the platform X.509 factory turns the
                // structure into a java.security X509Certificate.
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                byte[] encoded = structure.encodedBytes();
                certificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(encoded));
            } catch (IOException e) {
                String message = "exception parsing certificate: " + e.getMessage();
                CertificateParseException parseException = new CertificateParseException(message);
                parseException.underlying = e;
                throw parseException;
            } catch (NoSuchProviderException e) {
                String message = "cannot find required provider:" + e.getMessage();
                ProviderMissingException providerException = new ProviderMissingException(message);
                providerException.underlying = e;
                throw providerException;
            }
            certificate.getClass();
            return certificate;
        } catch (Throwable th) {
            // Every throwable from the steps above, checked ones included, leaves through
            // sneakyThrow unchanged, so callers receive it even though this method declares no
            // exceptions.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the HMAC-SHA1 of data under key, which is always 20 bytes. A null argument fails at
     * getClass before the key spec is built, and an empty key makes SecretKeySpec throw
     * IllegalArgumentException.
     */
    public final byte[] calculateHmacSha1(byte[] data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
        data.getClass();
        key.getClass();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(secretKeySpec);
        byte[] hmac = mac.doFinal(data);
        hmac.getClass();
        return hmac;
    }

    /**
     * Returns a DtlsCertificate that holds the decoded private key, the certificate as created by
     * crypto, crypto itself, and a SHA-256 fingerprint of that certificate's encoding. Each call
     * generates a new 2048-bit RSA key pair.
     */
    public final DtlsCertificate generateCert(String cn, CertificateContext crypto) throws IOException, NoSuchAlgorithmException, CertificateException {
        cn.getClass();
        crypto.getClass();
        KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
        keyGen.initialize(2048);
        KeyPair keyPair = keyGen.generateKeyPair();
        byte[] encoded = keyPair.getPrivate().getEncoded();
        // The private key is decoded here for the returned DtlsCertificate, while
        // generateCertificate decodes its own copy for signing.
        PrivateKeyParams privateKeyInfo = KeyDecoder.decodePrivate(encoded);
        // cn is inserted without escaping, so a comma, '+', quote or backslash in it changes
        // how the name is split.
        Certificate x509Certificate = CryptoUtils.INSTANCE.generateCertificate("CN=" + cn, keyPair, 1, "SHA256withRSA");
        // The certificate's encoded bytes are parsed again. The loop keeps only the last
        // certificate in the stream, and since the stream holds a single certificate, that one is
        // kept.
        Certificate[] chain = new Certificate[1];
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(x509Certificate.getEncoded());
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        while (byteArrayInputStream.available() > 0) {
            chain[0] = certificateFactory.generateCertificate(byteArrayInputStream);
        }
        Certificate first = chain[0];
        first.getClass();
        // The parsed encoding goes to crypto.createCertificate, and the fingerprint is computed
        // over the encoding of the object it returns.
        CryptoCertificate cryptoCertificate = crypto.createCertificate((short) 0, first.getEncoded());
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(cryptoCertificate.getEncoded());
        digest.getClass();
        // The hex digest gets a colon after every two characters and then loses the trailing
        // colon, so "ab12cd" becomes "ab:12:cd:" and then "ab:12:cd".
        return new DtlsCertificate(privateKeyInfo, cryptoCertificate, crypto, StringUtils.replaceRegex(StringUtils.replaceRegex(Hex.encode(digest), "(.{2})", "$1:"), ":$", ""));
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
