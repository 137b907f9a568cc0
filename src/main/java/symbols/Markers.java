/*
 * Holds the shared NULL symbol that AtomicStateFlow stores in place of a null state.
 */
package symbols;

import marker.Symbol;

public final class Markers {
    public static final Symbol NULL = new Symbol("NULL");
}
