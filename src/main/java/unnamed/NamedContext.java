/*
 * Context element that carries a name under the shared key. Equality, hashing and printing all
 * follow the name; for example, name "io" prints CoroutineName(io).
 */
package unnamed;

public final class NamedContext extends ContextElement {
  public static final NameKey key = new NameKey();

  public final String name;

  public NamedContext(final String name) {
    super(key);
    this.name = name;
  }

  @Override
  public final boolean equals(final Object other) {
    // A null name makes equals and hashCode throw NullPointerException.
    return this == other ? true : other instanceof NamedContext && this.name.equals(((NamedContext)other).name);
  }

  @Override
  public final int hashCode() {
    return this.name.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder _sb = new StringBuilder();
    _sb.append("CoroutineName(");
    _sb.append(this.name);
    _sb.append(")");
    return _sb.toString();
  }
}
