package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine-context key of NamedContext. */
public final class NameKey implements CoroutineContext.Key<NamedContext> {
}
