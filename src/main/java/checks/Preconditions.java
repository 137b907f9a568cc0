/*
 * Static helpers: a null check that names the bad parameter, and equality that tolerates null.
 */
package checks;

public final class Preconditions {
    public static void checkParameter(final Object value, final String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static boolean areEqual(final Object first, final Object second) {
        // Two nulls count as equal; a null and a non-null never do.
        return first == null ? second == null : first.equals(second);
    }
}
