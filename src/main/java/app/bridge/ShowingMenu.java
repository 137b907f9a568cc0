/*
 * Wraps a menu so that HoverTask can close it as the open submenu.
 */
package app.bridge;

/** A showing menu of a cascading popup. */
public class ShowingMenu {
    public MenuBuilder menu;

    public ShowingMenu(final MenuBuilder menu) {
        this.menu = menu;
    }
}
