/*
 * Holds one state reference that is updated by compare-and-set through a static field updater.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import symbols.Markers;

/** A state cell updated lock-free; a null state is stored as the NULL marker. */
public class AtomicStateFlow implements StateHolder {
    public static final AtomicReferenceFieldUpdater<AtomicStateFlow, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(AtomicStateFlow.class, Object.class, "state");

    public volatile Object state;

    public AtomicStateFlow(final Object initial) {
        // A null initial state is stored as Markers.NULL, so a caller that expects that state must
        // pass the marker, not null.
        this.state = initial == null ? Markers.NULL : initial;
    }

    public boolean compareAndSet(final Object expected, final Object update) {
        // Compares by reference, not equals; returns false and changes nothing when the current
        // state is not the expected object.
        return STATE.compareAndSet(this, expected, update);
    }
}
