/*
 * Runnable posted for a hovered menu item: when it runs, it closes the next showing menu if there
 * is one, then shows the item's submenu if it has one.
 */
package app.bridge;

public class HoverTask implements Runnable {
    public PluginDelegate delegate;
    public ShowingMenu next;
    public MenuEntry item;
    public MenuBuilder menu;
    public int role;

    public HoverTask(final PluginDelegate delegate, final ShowingMenu next, final MenuEntry item, final MenuBuilder menu, final int role) {
        this.delegate = delegate;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.role = role;
    }

    @Override
    public void run() {
        // Closing comes first, so hovering a plain item with no submenu still dismisses the
        // submenu that was open before.
        if (next != null) next.menu.close(false);
        if (item.subMenu != null) item.subMenu.show();
    }
}
