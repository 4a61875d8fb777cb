/*
 * Pairs a throwable with a handled flag stored as a volatile int, 1 or 0, whose field offset the
 * static initializer resolves once through Unsafe.
 */
package unnamed;

public class ExceptionHolder {
  // field offset of the handled flag, used for atomic updates
  public static final long handledOffset;
  public final Throwable cause;
  private volatile int _handled$volatile;

  public ExceptionHolder(Throwable cause, boolean handled) {
    this.cause = cause;
    this._handled$volatile = handled ? 1 : 0;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(this.getClass().getSimpleName());
    builder.append('[');
    builder.append(this.cause);
    builder.append(']');
    return builder.toString();
  }

  static {
    try {
      // Any failure in this lookup escapes the static initializer, so the class cannot be
      // initialized.
      handledOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ExceptionHolder.class.getDeclaredField("_handled$volatile"));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the throwable propagates unchanged; the return type only lets callers
    // write throw rethrow(e).
    throw (T) thrown;
  }
}
