// Stand-in for the camera library's config option, written for this project.
package androidx.camera.core.impl;

public final class c_2 {
    public final String id;

    public c_2(final String id) {
        this.id = id;
    }
}
