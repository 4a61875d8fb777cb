package unnamed;

public class InsetsStateBuilder extends InsetsStateBuilderBase {

  /**
   * Both constructors defer to the base. The second passes contentInsets through unchanged.
   */
  public InsetsStateBuilder() {}

  public InsetsStateBuilder(InsetsState contentInsets) {
    super(contentInsets);
  }
}
