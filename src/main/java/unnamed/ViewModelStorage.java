package unnamed;

import java.util.HashMap;

/** The view models of an activity by key; cleared when the activity is finally destroyed. */
public class ViewModelStorage extends HashMap<String, Object> {
}
