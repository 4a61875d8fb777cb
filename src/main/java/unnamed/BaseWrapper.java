package unnamed;

/** Base of the wrapper classes; holds nothing itself. */
public abstract class BaseWrapper {
}
