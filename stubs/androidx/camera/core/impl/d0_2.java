// Stand-in for the camera library's option priority, written for this project.
package androidx.camera.core.impl;

public enum d0_2 {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
