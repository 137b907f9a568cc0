// Stand-in for the Flutter engine's platform-view render target interface.
package io.flutter.plugin.platform;

import android.view.Surface;

public interface j_2 {
    long c();

    void g(int width, int height);

    int getWidth();

    int getHeight();

    Surface getSurface();

    void scheduleFrame();

    void release();
}
