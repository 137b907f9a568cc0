// Stand-in for the camera library's value holder, written for this project.
package androidx.camera.core.impl;

public final class d_2 {
    public final Object value;

    public d_2(final Object value) {
        this.value = value;
    }
}
