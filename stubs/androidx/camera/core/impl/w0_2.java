// Stand-in for the camera library's immutable options bundle, written for this project.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.Set;
import java.util.TreeMap;

import core.ConfigMatcher;

public class w0_2 implements e0_2 {
    public static final w0_2 L = new w0_2();

    final TreeMap<c_2, EnumMap<d0_2, Object>> options = new TreeMap<>(Comparator.comparing((c_2 o) -> o.id));

    public static w0_2 a(final e0_2 config) {
        final w0_2 copy = new w0_2();
        for (final Object option : config.j()) {
            for (final Object priority : config.B((c_2) option)) {
                copy.put((c_2) option, (d0_2) priority, config.x((c_2) option, (d0_2) priority));
            }
        }
        return copy;
    }

    void put(final c_2 option, final d0_2 priority, final Object value) {
        options.computeIfAbsent(option, o -> new EnumMap<>(d0_2.class)).put(priority, value);
    }

    private EnumMap<d0_2, Object> values(final c_2 option) {
        final EnumMap<d0_2, Object> values = options.get(option);
        if (values == null) throw new IllegalArgumentException("Option does not exist: " + option.id);
        return values;
    }

    @Override
    public boolean l(final c_2 option) {
        return options.containsKey(option);
    }

    @Override
    public Object d(final c_2 option) {
        return values(option).values().iterator().next();
    }

    @Override
    public Object U(final c_2 option, final Object valueIfMissing) {
        return l(option) ? d(option) : valueIfMissing;
    }

    @Override
    public Object x(final c_2 option, final d0_2 priority) {
        final EnumMap<d0_2, Object> values = values(option);
        if (!values.containsKey(priority)) throw new IllegalArgumentException("Option does not exist: " + option.id + " with priority=" + priority);
        return values.get(priority);
    }

    @Override
    public d0_2 T(final c_2 option) {
        return values(option).keySet().iterator().next();
    }

    @Override
    public Set j() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public Set B(final c_2 option) {
        return l(option) ? Collections.unmodifiableSet(options.get(option).keySet()) : Collections.emptySet();
    }

    @Override
    public void A(final ConfigMatcher matcher) {
        // CameraX's findOptions takes an id prefix and visits only options whose id starts with
        // it. This stub takes no prefix and walks every option from the first, still stopping at
        // the first false.
        for (final c_2 option : options.keySet()) {
            if (!matcher.matches(option)) return;
        }
    }
}
