package unnamed;

import java.util.Collections;
import java.util.List;

public final class mt {
    /** The empty list. */
    public static final List W = Collections.emptyList();
}
