/*
 * Menu item type; HoverTask shows its submenu when the item is hovered.
 */
package app.bridge;

/** An item of a menu; subMenu is null for a plain item. */
public class MenuEntry {
    public MenuBuilder subMenu;
}
