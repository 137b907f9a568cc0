// Stand-in for the camera library's mutable options bundle, written for this project.
package androidx.camera.core.impl;

public class u0_2 extends w0_2 implements t0_2 {
    public static u0_2 c() {
        return new u0_2();
    }

    public void s(final c_2 option, final Object value) {
        put(option, d0_2.OPTIONAL, value);
    }
}
