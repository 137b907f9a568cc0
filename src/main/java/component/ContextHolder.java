/*
 * Wraps an Android Context so that it can be passed around as one value.
 */
package component;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(final Context context) {
        this.context = context;
    }
}
