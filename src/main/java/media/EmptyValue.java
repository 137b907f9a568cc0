/*
 * Singleton with no state, reached through INSTANCE.
 */
package media;

public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
