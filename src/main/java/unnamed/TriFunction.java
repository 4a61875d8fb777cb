package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument function; a Kotlin (A, B, C) -> R. */
public interface TriFunction extends Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object p1, Object p2, Object p3);
}
