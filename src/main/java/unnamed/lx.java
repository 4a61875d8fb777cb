package unnamed;

import kotlin.jvm.functions.Function2;

/** A suspend block of one receiver: invoke(receiver, continuation). */
public interface lx extends Function2<Object, Object, Object> {
}
