package unnamed;

import android.os.Build;

public final class RuntimeInfo {
    /** The API level the app runs on. */
    public static final int LEVEL = Build.VERSION.SDK_INT;
}
