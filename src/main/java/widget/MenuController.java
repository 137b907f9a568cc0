/*
 * Pairs a menu with the callback that receives its selections and close checks.
 */
package widget;

import app.bridge.MenuCallback;
import app.bridge.MenuBuilder;

public class MenuController {
    public MenuCallback callback;
    public MenuBuilder menu;

    public MenuController(final MenuBuilder menu, final MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
