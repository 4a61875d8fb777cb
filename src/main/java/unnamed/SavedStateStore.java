package unnamed;

/** Where an activity's saved state is registered. */
public class SavedStateStore {
}
