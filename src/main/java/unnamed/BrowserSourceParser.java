package unnamed;

import java.math.BigInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class BrowserSourceParser {
    private BrowserSourceParser() {
    }

    /** Reads one element of the "browserSources" array under the keys BrowserSourceStore writes. */
    public static BrowserSource parse(JSONObject json) throws JSONException {
        return new BrowserSource(json.getString("id"), json.optString("name", ""), json.getString("url"),
                json.optBoolean("visible", true), json.optInt("canvasWidth", 1280), json.optInt("canvasHeight", 720),
                (float) json.optDouble("x", 0.0), (float) json.optDouble("y", 0.0),
                (float) json.optDouble("width", 100.0), (float) json.optDouble("opacity", 1.0),
                json.optBoolean("audible", false), json.optString("css", ""), json.optBoolean("autoCanvas", false),
                json.optBoolean("inStream", true));
    }

    /** Next token of a distinguished-name part; it must (or must not) be followed by another. */
    public static String nextPart(Tokenizer tokenizer, boolean expectMore) {
        String token = tokenizer.nextToken();
        if (token == null || tokenizer.hasMoreTokens() != expectMore) {
            throw new IllegalArgumentException("badly formatted directory string");
        }
        return token;
    }

    /** Parses one "type=value" part of a distinguished name and appends it as an Rdn. */
    public static void addEntry(NameBuilder builder, String token) {
        Tokenizer assignment = new Tokenizer(token, '=');
        String type = nextPart(assignment, true);
        String value = nextPart(assignment, false);
        ObjectId oid = builder.style.attributeOid(type.trim());
        Rdn rdn = new Rdn();
        rdn.values = new EncodedSet(new AttributeValue[]{new AttributeValue(oid, FloatProperty.encodeValue(oid, unescape(value)))}, 0);
        builder.entries.addElement(rdn);
    }

    /**
     * Removes the quoting and backslash escapes of a distinguished-name value (RFC 4514); \XX hex
     * pairs become characters, and unescaped leading and trailing spaces are dropped.
     */
    public static String unescape(String value) {
        if (value.indexOf('\\') < 0 && value.indexOf('"') < 0) {
            return value.trim();
        }
        StringBuilder out = new StringBuilder(value.length());
        boolean escaped = false;
        boolean quoted = false;
        boolean started = false;
        int lastEscaped = -1;
        int hexHigh = -1;
        int start = 0;
        // An escaped '#' stays escaped so the value is not read as a hex encoding later.
        if (value.startsWith("\\#")) {
            out.append("\\#");
            start = 2;
        }
        for (int i = start; i < value.length(); i++) {
            char c = value.charAt(i);
            started |= c != ' ';
            if (c == '"' && !escaped) {
                quoted = !quoted;
            } else if (c == '\\' && !escaped && !quoted) {
                escaped = true;
                lastEscaped = out.length();
            } else if (c == ' ' && !escaped && !started) {
                continue;
            } else if (escaped && Character.digit(c, 16) >= 0) {
                if (hexHigh < 0) {
                    hexHigh = Character.digit(c, 16);
                    continue;
                }
                out.append((char) (hexHigh * 16 + Character.digit(c, 16)));
                hexHigh = -1;
                escaped = false;
            } else {
                out.append(c);
                escaped = false;
            }
        }
        while (out.length() > 0 && out.charAt(out.length() - 1) == ' ' && lastEscaped != out.length() - 1) {
            out.setLength(out.length() - 1);
        }
        return out.toString();
    }

    /** round(k * g / 2^t), with the sign of g, for GLV scalar splitting. */
    public static BigInteger roundShiftedProduct(BigInteger k, BigInteger g, int t) {
        BigInteger b = k.multiply(g.abs());
        boolean roundUp = b.testBit(t - 1);
        b = b.shiftRight(t);
        if (roundUp) {
            b = b.add(BigInteger.ONE);
        }
        return g.signum() < 0 ? b.negate() : b;
    }
}
