package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe equality and lateinit checks. */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Throws UninitializedPropertyAccessException for a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
