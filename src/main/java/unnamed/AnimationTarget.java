package unnamed;

/** Something that can be animated. */
public interface AnimationTarget {
}
