/*
 * Passes either nothing or the given window insets on to InsetsStateBuilderBase, and adds no
 * behavior of its own.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public class InsetsStateBuilder extends InsetsStateBuilderBase {

  public InsetsStateBuilder() {}

  public InsetsStateBuilder(WindowInsetsCompat contentInsets) {
    super(contentInsets);
  }
}
