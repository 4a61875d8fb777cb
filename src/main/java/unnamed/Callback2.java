package unnamed;

import kotlin.jvm.functions.Function0;

/** A no-argument callback; a Kotlin () -> Any? lambda. */
public interface Callback2 extends Function0<Object> {
    @Override
    Object invoke();
}
