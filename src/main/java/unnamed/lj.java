package unnamed;

/** A Kotlin continuation (kotlin.coroutines.Continuation). */
public interface lj extends kotlin.coroutines.Continuation<Object> {
}
