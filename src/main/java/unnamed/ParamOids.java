package unnamed;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/** RSASSA-PSS, whose digest is named inside its parameters. */
public final class ParamOids {
    public static final ObjectId hashInParams = ObjectId.of(PKCSObjectIdentifiers.id_RSASSA_PSS);

    private ParamOids() {
    }
}
