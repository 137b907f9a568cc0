/*
 * Invocation handler for a dynamic proxy listener: accept forwards its first argument to the
 * callback, equals and hashCode use the proxy's identity, and every other method returns a label
 * string.
 */
package windowlayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import reflection.LayoutCallback;
import support.Callback;

public class LayoutListenerProxy implements InvocationHandler {
    public LayoutCallback type;
    public Callback callback;

    public LayoutListenerProxy(final LayoutCallback type, final Callback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) {
        // Dispatch goes by method name only, so the argument count is never checked before args[0]
        // is read.
        switch (method.getName()) {
            case "accept":
                callback.execute(args[0]);
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                // Every other method, toString included, gets this label built from the proxy's
                // identity hash.
                return "LayoutListenerProxy@" + System.identityHashCode(proxy);
        }
    }
}
