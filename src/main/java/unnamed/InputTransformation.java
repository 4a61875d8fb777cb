/*
 * Pairs a Transformer delegate with a label string, both fixed at construction.
 */
package unnamed;

public final class InputTransformation extends Strings {
    public final Transformer delegate;
    public final String label;

    public InputTransformation(Transformer transformer, String label, FloatProperty property) {
        this.delegate = transformer;
        this.label = label;
    }
}
