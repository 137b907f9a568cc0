/*
 * Holds what is needed to unregister a layout listener by reflection: the remove method, the
 * object to call it on, and the listener.
 */
package windowlayout;

import java.lang.reflect.Method;

public class LayoutListenerHandle {
    public Method removeMethod;
    public Object target;
    public Object listener;

    public LayoutListenerHandle(final Method removeMethod, final Object target, final Object listener) {
        this.removeMethod = removeMethod;
        this.target = target;
        this.listener = listener;
    }
}
