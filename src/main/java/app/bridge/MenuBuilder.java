/*
 * Minimal menu whose only state is a showing flag, set by show and cleared by close.
 */
package app.bridge;

/** A menu. */
public class MenuBuilder {
    public boolean showing;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void show() {
        showing = true;
    }

    public void close(final boolean allMenus) {
        showing = false;
    }
}
