package unnamed;

/** A back-press callback; only enabled ones handle a back gesture. */
public class CallbackEntry {
    public boolean enabled;
}
