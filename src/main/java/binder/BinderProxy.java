/*
 * Pairs a remote IBinder with its interface descriptor string, as the base for service proxies.
 */
package binder;

import android.os.IBinder;

public class BinderProxy {
    public String descriptor;
    public IBinder remote;

    public BinderProxy(final IBinder remote, final String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
