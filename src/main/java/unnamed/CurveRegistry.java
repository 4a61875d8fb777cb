/*
 * Fills three static tables when the class loads: normalized name to curve identifier, identifier
 * to original name, and identifier to parameter holder. wapip192v1 and wapi192v1 are registered
 * with one shared holder, so both identifiers map to the same parameters object.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Hashtable;

public abstract class CurveRegistry {
    public static final Hashtable curvesByName;
    public static final Hashtable namesByCurve;
    public static final Hashtable curveParams;

    static {
        CurveParametersHolder sm2p256v1Holder = new CurveParametersHolder(10);
        CurveParametersHolder wapi192v1Provider = new CurveParametersHolder(11);
        // The tables must exist before the registerCurve calls below, which write into them.
        curvesByName = new Hashtable();
        curveParams = new Hashtable();
        namesByCurve = new Hashtable();
        registerCurve("wapip192v1", CurveIds.wapip192v1, wapi192v1Provider);
        registerCurve("wapi192v1", CurveIds.wapi192v1, wapi192v1Provider);
        registerCurve("sm2p256v1", CurveIds.sm2p256v1, sm2p256v1Holder);
    }

    public static void registerCurve(String name, ObjectIdentifier curve, ParametersHolder params) {
        // Only the lookup key is normalized; namesByCurve keeps the name as passed, and a repeated
        // name or curve replaces the earlier entry.
        curvesByName.put(TextUtil.normalize(name), curve);
        namesByCurve.put(curve, name);
        curveParams.put(curve, params);
    }

    public static BigInteger toBigInteger(String str) {
        // Signum 1 reads the decoded bytes as a non-negative magnitude, so a single byte FF gives
        // 255, not -1.
        return new BigInteger(1, HexCodec.decode(str));
    }
}
