package app.bridge;

/** A menu. */
public class MenuItem2 {
    public boolean showing;

    public MenuItem2 getRootMenu() {
        return this;
    }

    public void show() {
        showing = true;
    }

    public void close(final boolean allMenus) {
        showing = false;
    }
}
