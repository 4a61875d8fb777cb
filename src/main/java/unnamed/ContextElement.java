package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

/** A coroutine-context element stored under a NameKey. */
public abstract class ContextElement extends AbstractCoroutineContextElement {
    public ContextElement(NameKey key) {
        super(key);
    }
}
