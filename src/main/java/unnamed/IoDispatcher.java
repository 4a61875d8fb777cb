package unnamed;

public final class IoDispatcher extends ck {
    public static final IoDispatcher INSTANCE;

    static {
        INSTANCE = new IoDispatcher();
    }

    /**
     * Both dispatch paths hand the runnable to mo.Y.X.b. They differ only in the last flag.
     */
    @Override
    public final void t(final ak context, final Runnable runnable) {
        mo.Y.X.b(runnable, true, false);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final void u(final ak context, final Runnable runnable) {
        mo.Y.X.b(runnable, true, true);
    }

    @Override
    public final ck w(final int n) {
        zz.g(n);
        // Returns itself when n is at least dq0.d. Smaller values go to super.w.
        if (n >= dq0.d) {
            return this;
        }
        return super.w(n);
    }
}
