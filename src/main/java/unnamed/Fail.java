package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Fail {
    private Fail() {
    }

    /** Reached only when a when/switch over all enum constants misses one. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
