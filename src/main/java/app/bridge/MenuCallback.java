package app.bridge;

public interface MenuCallback {
    void onItemSelected(MenuItem2 menu, boolean allMenus);

    boolean isCloseAllowed(MenuItem2 menu);
}
