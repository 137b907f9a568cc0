package app.bridge;

/** A showing menu of a cascading popup. */
public class LaunchMode {
    public MenuItem2 menu;

    public LaunchMode(final MenuItem2 menu) {
        this.menu = menu;
    }
}
