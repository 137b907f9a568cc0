/*
 * Callback that a menu reports selections to and asks before closing.
 */
package app.bridge;

public interface MenuCallback {
    void onItemSelected(MenuBuilder menu, boolean allMenus);

    boolean isCloseAllowed(MenuBuilder menu);
}
