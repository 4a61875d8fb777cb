/*
 * Three fixed parameter-set constants, each pairing a display name with a k value of 2, 3 or 4.
 * The public constructor also allows further instances.
 */
package unnamed;

public final class MlKemParameterSet implements KemParameterSet {

    public static final MlKemParameterSet ML_KEM_512  = new MlKemParameterSet("ML-KEM-512",  2);
    public static final MlKemParameterSet ML_KEM_768  = new MlKemParameterSet("ML-KEM-768",  3);
    public static final MlKemParameterSet ML_KEM_1024 = new MlKemParameterSet("ML-KEM-1024", 4);
    public final String displayName;
    public final int kValue;

    public MlKemParameterSet(String displayName, int kValue) {
        this.displayName = displayName;
        this.kValue = kValue;
    }
}
