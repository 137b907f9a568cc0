/*
 * Throws IllegalStateException with the given message when the condition is false.
 */
package verify;

public final class Checks {
    public static void checkState(final String message, final boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
