// Stand-in for the Flutter engine's texture registry; the engine hands a SurfaceProducer in.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        long id();

        void setSize(int width, int height);

        int getWidth();

        int getHeight();

        Surface getSurface();

        void scheduleFrame();

        void release();
    }
}
