// Stand-in for the Flutter engine's accessibility bridge.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class n_2 {
    public static int z;
    public View a;

    public n_2(final View view) {
        this.a = view;
    }

    public AccessibilityEvent d(final int virtualViewId, final int eventType) {
        throw new UnsupportedOperationException("TODO");
    }

    public void h(final AccessibilityEvent event) {
        throw new UnsupportedOperationException("TODO");
    }

    public void g(final int nodeId, final int action) {
        throw new UnsupportedOperationException("TODO");
    }
}
