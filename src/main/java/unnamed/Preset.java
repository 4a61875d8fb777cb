/*
 * Six shared Preset singletons. A Preset holds no fields, so presets can only be told apart by
 * identity. The static block builds a SizeSpec before each one: 128 for the first two and 256 for
 * the remaining four.
 */
package unnamed;

public final class Preset implements PresetKind {
    public static final Preset PRESET_128_A;
    public static final Preset PRESET_128_B;
    public static final Preset PRESET_256_A;
    public static final Preset PRESET_256_B;
    public static final Preset PRESET_256_C;
    public static final Preset PRESET_256_D;

    static {
        new SizeSpec(128, 0);
        PRESET_128_A = new Preset();
        new SizeSpec(128, 0);
        PRESET_128_B = new Preset();
        new SizeSpec(256);
        PRESET_256_A = new Preset();
        new SizeSpec(256);
        PRESET_256_B = new Preset();
        new SizeSpec(256);
        PRESET_256_C = new Preset();
        new SizeSpec(256);
        PRESET_256_D = new Preset();
    }
}
