/*
 * Holds one untyped value passed in at construction.
 */
package quirks;

public class ProviderHandle {
    public Object value;

    public ProviderHandle(final Object value) {
        this.value = value;
    }
}
