/*
 * Notified when the pointer enters or leaves an item of a menu.
 */
package support;

import android.view.MenuItem;

import app.bridge.MenuEntry;
import app.bridge.MenuBuilder;

public interface MenuHoverListener {
    void onItemHoverEnter(MenuBuilder menu, MenuEntry item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);
}
