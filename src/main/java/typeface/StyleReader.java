/*
 * Reads a priority and an enabled flag from a style entry.
 */
package typeface;

public interface StyleReader {
    int getPriority(Object entry);

    boolean isEnabled(Object entry);
}
