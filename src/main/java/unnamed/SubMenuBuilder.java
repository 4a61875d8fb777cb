package unnamed;

/** A submenu: a menu opened from an item of another. */
public class SubMenuBuilder extends MenuBuilder {
}
