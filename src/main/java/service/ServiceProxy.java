/*
 * BinderProxy subclass that adds nothing beyond the remote and its descriptor.
 */
package service;

import android.os.IBinder;

import binder.BinderProxy;

public class ServiceProxy extends BinderProxy {
    public ServiceProxy(final IBinder remote, final String descriptor) {
        super(remote, descriptor);
    }
}
