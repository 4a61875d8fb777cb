package unnamed;

/** Menu type the menu presenter contract names; it needs no members here. */
public class MenuItemImpl {
}
