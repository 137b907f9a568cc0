package app.bridge;

public class HoverTask implements Runnable {
    public PluginDelegate delegate;
    public LaunchMode next;
    public MenuEntry item;
    public MenuItem2 menu;
    public int role;

    public HoverTask(final PluginDelegate delegate, final LaunchMode next, final MenuEntry item, final MenuItem2 menu, final int role) {
        this.delegate = delegate;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.role = role;
    }

    @Override
    public void run() {
        if (next != null) next.menu.close(false);
        if (item.subMenu != null) item.subMenu.show();
    }
}
