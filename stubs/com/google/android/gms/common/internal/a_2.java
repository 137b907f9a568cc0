// Stand-in for Play services' service client: l() gives the connected service.
package com.google.android.gms.common.internal;

public class a_2 {
    public Object service;

    public a_2(final Object service) {
        this.service = service;
    }

    public Object l() {
        return service;
    }
}
