/*
 * Supplies an untyped value through a single get method.
 */
package providers;

public interface Sink {
    Object get();
}
