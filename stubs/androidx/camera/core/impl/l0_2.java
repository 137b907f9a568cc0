// Stand-in for the camera library's image-analysis config, written for this project.
package androidx.camera.core.impl;

public final class l0_2 {
    public final w0_2 config;

    public l0_2(final w0_2 config) {
        this.config = config;
    }
}
