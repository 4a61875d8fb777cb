package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function; usable wherever Kotlin takes a (T) -> R. */
public interface Transform extends Function1<Object, Object> {
    Object apply(Object obj);

    @Override
    default Object invoke(Object obj) {
        return apply(obj);
    }
}
