/*
 * Declares an empty class with no state or behavior.
 */
package cache;

public class CachedValue {
}
