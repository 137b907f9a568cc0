/*
 * Holds the handler used to post hover work and a list, empty at first, of the menus currently
 * shown.
 */
package app.bridge;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public Handler hoverHandler;
    public List showingMenus = new ArrayList();

    public CascadingPopup(final Handler hoverHandler) {
        this.hoverHandler = hoverHandler;
    }
}
