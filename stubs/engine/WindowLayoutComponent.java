// Stand-in for the device's window-layout component.
package engine;

import android.app.Activity;

import java.util.ArrayList;
import java.util.function.Consumer;

public class WindowLayoutComponent {
    public final ArrayList<Consumer> listeners = new ArrayList<>();

    /**
     * The activity is ignored, so report() reaches all listeners, unlike the real per-activity
     * component.
     */
    public void addWindowLayoutInfoListener(final Activity activity, final Consumer listener) {
        listeners.add(listener);
    }

    public void removeWindowLayoutInfoListener(final Consumer listener) {
        listeners.remove(listener);
    }

    public void report(final Object info) {
        for (final Consumer listener : listeners) listener.accept(info);
    }
}
