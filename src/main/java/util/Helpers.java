/*
 * Appends an int's decimal text to a string; for example, "v" and 2 give "v2".
 */
package util;

public final class Helpers {
    public static String join(final String text, final int value) {
        return text + value;
    }
}
