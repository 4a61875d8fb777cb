package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value computed on first use (kotlin.Lazy, synchronized). */
public final class Lazy<T> {
    private final kotlin.Lazy<T> delegate;

    public Lazy(Function0<? extends T> initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    public T getValue() {
        return delegate.getValue();
    }
}
