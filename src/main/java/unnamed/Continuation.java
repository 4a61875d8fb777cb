package unnamed;

/** A Kotlin continuation taking any result. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
