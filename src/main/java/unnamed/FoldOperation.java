package unnamed;

/** Folds one element into an accumulated value. */
public interface FoldOperation {
    Object invoke(Object accumulated, Object element);
}
