/*
 * Robolectric tests for cascading-menu hover and callback behaviour, driving PluginDelegate over a
 * CascadingPopup and DelegatingHandler over a MenuController. Hover work is posted to a
 * main-looper Handler and tagged with the hovered menu, and the shadow looper is advanced by hand
 * so delayed work runs at a known time. A menu must be registered through showing() before hover
 * can act on it.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import menu.NestedMenu;
import plugin.bridge.DelegatingHandler;
import widget.MenuController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    Handler handler = new Handler(Looper.getMainLooper());
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    CascadingPopup popup = new CascadingPopup(handler);
    PluginDelegate delegate = new PluginDelegate(0, popup);
    MenuBuilder hovered = new MenuBuilder(), next = new MenuBuilder();
    MenuEntry item = new MenuEntry();

    /**
     * Marks the menu as shown and adds it to the popup's showingMenus, which hover handling reads.
     */
    MenuBuilder showing(MenuBuilder menu) {
        menu.show();
        popup.showingMenus.add(new ShowingMenu(menu));
        return menu;
    }

    @Test
    public void submenuHover() {
        showing(hovered);
        showing(next);
        item.subMenu = new NestedMenu(hovered, item);
        // Captured before the hover so the 200 ms delay can be compared with the looper's next
        // scheduled time.
        long due = SystemClock.uptimeMillis() + 200;
        delegate.onItemHoverEnter(hovered, item);
        // The posted task uses the hovered menu as its token, which lets a later hover find and
        // drop it.
        assertTrue(handler.hasMessages(0, hovered));
        assertEquals(due, looper.getNextScheduledTaskTime().toMillis());
        looper.idleFor(Duration.ofMillis(200));
        // Opening the submenu must close the other menu that was showing.
        assertFalse(next.showing);
        assertTrue(item.subMenu.showing);
    }

    @Test
    public void hoverDropsTasksAndSkipsMenusNotShowing() {
        // Hovering a menu that is not showing must still drop pending work, including this
        // untagged task, leaving nothing scheduled.
        handler.postDelayed(() -> { }, 10);
        delegate.onItemHoverEnter(hovered, item);
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        showing(next);
        showing(hovered);
        item.subMenu = new MenuBuilder();
        delegate.onItemHoverEnter(hovered, item);
        boolean[] ran = {false};
        // A task tagged with next must survive the hover exit, while the hovered item's submenu
        // must not open.
        handler.postAtTime(() -> ran[0] = true, next, SystemClock.uptimeMillis() + 10);
        delegate.onItemHoverExit(hovered, null);
        looper.idleFor(Duration.ofSeconds(1));
        assertTrue(ran[0]);
        assertFalse(item.subMenu.showing);
        // Hovering an item with no submenu must leave next showing.
        delegate.onItemHoverEnter(hovered, new MenuEntry());
        looper.idleFor(Duration.ofSeconds(1));
        assertTrue(next.showing);
    }

    @Test
    public void menuCallback() {
        MenuBuilder root = showing(new MenuBuilder());
        // Two levels of nesting sit above root, and the callback must see the nested menu with
        // root already closed (false).
        NestedMenu nested = new NestedMenu(new NestedMenu(root, item), item);
        ArrayList<Object> told = new ArrayList<>();
        MenuController controller = new MenuController(root, new MenuCallback() {
            public void onItemSelected(MenuBuilder menu, boolean allMenus) {
                told.add(menu);
                told.add(root.showing);
            }

            public boolean isCloseAllowed(MenuBuilder menu) {
                return true;
            }
        });
        DelegatingHandler host = new DelegatingHandler(0, controller);
        host.onItemSelected(nested, true);
        assertEquals(Arrays.asList(nested, false), told);
        // Close must be refused for root and allowed for a submenu while a callback is set; with
        // no callback it must be refused.
        assertFalse(host.isCloseAllowed(root));
        assertTrue(host.isCloseAllowed(nested));
        controller.callback = null;
        assertFalse(host.isCloseAllowed(nested));
        root.show();
        // Selecting root without allMenus must leave root showing.
        host.onItemSelected(root, false);
        assertTrue(root.showing);
    }
}
