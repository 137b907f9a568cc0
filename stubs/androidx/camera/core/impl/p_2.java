// Stand-in for the camera library's use-case config, written for this project.
package androidx.camera.core.impl;

public interface p_2 extends z0_2 {
}
