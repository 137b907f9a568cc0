// Stand-in for the camera library's config interface, written for this project.
package androidx.camera.core.impl;

import java.util.Set;

import core.ConfigMatcher;

public interface e0_2 {
    boolean l(c_2 option);

    Object d(c_2 option);

    Object U(c_2 option, Object valueIfMissing);

    Object x(c_2 option, d0_2 priority);

    d0_2 T(c_2 option);

    Set j();

    Set B(c_2 option);

    void A(ConfigMatcher matcher);
}
