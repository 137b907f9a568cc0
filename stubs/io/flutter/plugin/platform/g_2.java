// Stand-in for the Flutter engine's platform plugin.
package io.flutter.plugin.platform;

import android.app.Activity;

public class g_2 {
    public Activity a;
    public int e;

    public g_2(final Activity activity) {
        this.a = activity;
    }

    public void b() {
        a.getWindow().getDecorView().setSystemUiVisibility(e);
    }
}
