// Stand-in for the camera library's config builder, written for this project.
package androidx.camera.core.impl;

public interface p1_2 {
    t0_2 e();

    l0_2 i();
}
