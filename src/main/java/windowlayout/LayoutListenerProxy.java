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
        throw new UnsupportedOperationException("TODO");
    }
}
