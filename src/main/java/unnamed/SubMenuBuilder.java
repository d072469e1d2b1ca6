/*
 * Menu builder whose addSubMenu creates an item through the inherited א, attaches a new
 * SubMenuImpl to it, and returns that submenu.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public class SubMenuBuilder extends androidx.appcompat.view.menu.u5d4 {
    public SubMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        androidx.appcompat.view.menu.u5d6 item = (androidx.appcompat.view.menu.u5d6) א(group, id, categoryOrder, title);
        // The submenu keeps this builder and the item, and the item's מ field is set to the
        // submenu, so each refers to the other; the header title comes from the item's ה field.
        androidx.appcompat.view.menu.u5db subMenu = new SubMenuImpl(getContext(), this, item);
        item.מ = subMenu;
        subMenu.setHeaderTitle(item.ה);
        return subMenu;
    }
}
