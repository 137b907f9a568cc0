// Stand-in for the Flutter engine's accessibility bridge.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class n_2 {
    public View a;

    public n_2(final View view) {
        this.a = view;
    }

    public AccessibilityEvent d(final int virtualViewId, final int eventType) {
        final AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, virtualViewId);
        return event;
    }

    public void h(final AccessibilityEvent event) {
        a.getParent().requestSendAccessibilityEvent(a, event);
    }

    public void g(final int virtualViewId, final int eventType) {
        h(d(virtualViewId, eventType));
    }
}
