/*
 * Contract for objects that present a MenuBuilder: they are initialized with a context and menu,
 * notified of submenu selection, action-view expansion and closing, and asked to refresh views.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter {
    boolean collapseItemActionView(MenuItemImpl menuItemImpl);

    boolean expandItemActionView(MenuItemImpl menuItemImpl);

    boolean flagActionItems();

    void initForMenu(Context context, MenuBuilder menuBuilder);

    void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing);

    boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder);

    void setCallback(MenuCallback menuCallback);

    void updateMenuView();
}
