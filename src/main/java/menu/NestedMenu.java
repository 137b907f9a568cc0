package menu;

import app.bridge.MenuEntry;
import app.bridge.MenuItem2;

/** A submenu: its root is its parent's root. */
public class NestedMenu extends MenuItem2 {
    public MenuItem2 parent;
    public MenuEntry item;

    public NestedMenu(final MenuItem2 parent, final MenuEntry item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuItem2 getRootMenu() {
        return parent.getRootMenu();
    }
}
