/*
 * Builds Handlers that post asynchronous messages. At class load it tries to wrap one such Handler
 * on the main looper in a HandlerDispatcher, and keeps any failure as a FailureResult so class
 * initialisation does not fail.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class HandlerCompat {

	static {
		Object result;
		try {
			result = new HandlerDispatcher(createAsyncHandler(Looper.getMainLooper()), false);
		} catch (Throwable th) {
			result = new FailureResult(th);
		}

		HandlerDispatcher dispatcher = (HandlerDispatcher) (result instanceof FailureResult ? null : result);
	}

	public static final Handler createAsyncHandler(Looper looper) {
		try {
			// API 28 and later expose Handler.createAsync. Older releases reach the hidden
			// (Looper, Callback, boolean async) constructor, and if that constructor does not
			// exist a plain synchronous Handler is returned.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				Object objInvoke = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, looper);
				// Throws here if createAsync returned null, rather than returning null.
				objInvoke.getClass();
				return (Handler) objInvoke;
			}
			try {
				Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
				return declaredConstructor.newInstance(looper, null, Boolean.TRUE);
			} catch (NoSuchMethodException noSuchMethod) {
				return new Handler(looper);
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	// Rethrows reflection failures unchanged, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static volatile Choreographer choreographer;
}
