package support;

import android.view.MenuItem;

import app.bridge.MenuEntry;
import app.bridge.MenuItem2;

public interface MenuHoverListener {
    void onItemHoverEnter(MenuItem2 menu, MenuEntry item);

    void onItemHoverExit(MenuItem2 menu, MenuItem item);
}
