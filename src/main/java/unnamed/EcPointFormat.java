/*
 * Point formats for elliptic-curve keys, each carrying its single byte code 0, 1 or 2.
 */
package unnamed;

public enum EcPointFormat {
    UNCOMPRESSED((byte) 0),
    ANSIX962_COMPRESSED_PRIME((byte) 1),
    ANSIX962_COMPRESSED_CHAR2((byte) 2);

    public final byte code;

    EcPointFormat(byte b) {
        this.code = b;
    }
}
