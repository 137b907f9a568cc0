/*
 * Subclass that passes its service object on to the a_2 constructor.
 */
package service;

import com.google.android.gms.common.internal.a_2;

public class ServiceClient extends a_2 {
    public ServiceClient(final Object service) {
        super(service);
    }
}
