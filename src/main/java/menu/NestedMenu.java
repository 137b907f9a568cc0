/*
 * Menu that remembers its parent and item; getRootMenu walks up through the parents until it
 * reaches a menu that returns itself.
 */
package menu;

import app.bridge.MenuEntry;
import app.bridge.MenuBuilder;

/** A submenu: its root is its parent's root. */
public class NestedMenu extends MenuBuilder {
    public MenuBuilder parent;
    public MenuEntry item;

    public NestedMenu(final MenuBuilder parent, final MenuEntry item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parent.getRootMenu();
    }
}
