/*
 * Takes a value and returns the result of running on it.
 */
package support;

public interface Callback {
    Object execute(Object value);
}
