// Stand-in for the camera library's immutable options bundle, written for this project.
package androidx.camera.core.impl;

import java.util.Set;

import core.ConfigMatcher;

public class w0_2 implements e0_2 {
    public static final w0_2 L = new w0_2();

    public static w0_2 a(final e0_2 config) {
        throw new UnsupportedOperationException("TODO");
    }

    @Override
    public boolean l(final c_2 option) {
        throw new UnsupportedOperationException("TODO");
    }

    @Override
    public Object d(final c_2 option) {
        throw new UnsupportedOperationException("TODO");
    }

    @Override
    public Object U(final c_2 option, final Object valueIfMissing) {
        throw new UnsupportedOperationException("TODO");
    }

    @Override
    public Object x(final c_2 option, final d0_2 priority) {
        throw new UnsupportedOperationException("TODO");
    }

    @Override
    public d0_2 T(final c_2 option) {
        throw new UnsupportedOperationException("TODO");
    }

    @Override
    public Set j() {
        throw new UnsupportedOperationException("TODO");
    }

    @Override
    public Set B(final c_2 option) {
        throw new UnsupportedOperationException("TODO");
    }

    @Override
    public void A(final ConfigMatcher matcher) {
        throw new UnsupportedOperationException("TODO");
    }
}
