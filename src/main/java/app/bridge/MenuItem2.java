package app.bridge;

/** A menu. */
public class MenuItem2 {
    public MenuItem2 getRootMenu() {
        return this;
    }

    public void close(final boolean allMenus) {
        throw new UnsupportedOperationException("TODO");
    }
}
