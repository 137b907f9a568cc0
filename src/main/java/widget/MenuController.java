package widget;

import app.bridge.MenuCallback;
import app.bridge.MenuItem2;

public class MenuController {
    public MenuCallback callback;
    public MenuItem2 menu;

    public MenuController(final MenuItem2 menu, final MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
