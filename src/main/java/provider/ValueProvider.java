/*
 * Supplies a value on demand; implementations may build a new one on each call.
 */
package provider;

public interface ValueProvider {
    Object get();
}
