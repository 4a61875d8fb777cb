package unnamed;

/** Marker for the parameter-set constants in Preset. */
public interface PresetKind {
}
