// Stand-in for the camera library's readable config, written for this project.
package androidx.camera.core.impl;

public interface z0_2 extends e0_2 {
    e0_2 N();
}
