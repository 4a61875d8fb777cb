/*
 * Holds an algorithm OID with optional parameters. It encodes by building a Bouncy Castle
 * AlgorithmIdentifier, so its ASN.1 form is the same as that class's.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/** An X.509 AlgorithmIdentifier: the algorithm OID and its optional parameters. */
public final class AlgorithmId extends ASN1Object implements Encodable {
    public final ObjectId algorithm;
    public final ASN1Encodable parameters;

    public AlgorithmId(ObjectId algorithm) {
        // Parameters stay null here.
        this(algorithm, null);
    }

    public AlgorithmId(ObjectId algorithm, ASN1Encodable parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // A new AlgorithmIdentifier is built on every call.
        return new AlgorithmIdentifier(algorithm, parameters).toASN1Primitive();
    }
}
