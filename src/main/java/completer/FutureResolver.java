/*
 * Starts work that later completes the given completer, and returns a label.
 */
package completer;

public interface FutureResolver {
    String attachCompleter(ResultCompleter completer);
}
