/*
 * Performs one call against a client, given an untyped task object.
 */
package remote;

import com.google.android.gms.common.internal.a_2;

public interface RemoteCall {
    void accept(a_2 client, Object task);
}
