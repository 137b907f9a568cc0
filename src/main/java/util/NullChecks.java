/*
 * Throws NullPointerException for null values, naming either the parameter or the checked
 * expression in the message.
 */
package util;

public final class NullChecks {
    public static void requireParameter(final Object value, final String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void requireValue(final Object value, final String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
