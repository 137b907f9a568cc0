// Stand-in for the camera library's mutable config, written for this project.
package androidx.camera.core.impl;

public interface t0_2 extends e0_2 {
}
