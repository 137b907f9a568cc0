package app.bridge;

/** An item of a menu. */
public class MenuEntry {
}
