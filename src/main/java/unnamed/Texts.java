package unnamed;

import org.bouncycastle.util.Strings;

public final class Texts {
    private Texts() {
    }

    /** Upper-cases algorithm names for lookup. */
    public static String normalize(String name) {
        return Strings.toUpperCase(name);
    }
}
