/*
 * Module that holds the Android Context, which SetupInstance hands out.
 */
package setup;

import android.content.Context;

public class ContextModule {
    public Context context;

    public ContextModule(final Context context) {
        this.context = context;
    }
}
