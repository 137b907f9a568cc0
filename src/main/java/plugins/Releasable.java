/*
 * Something that releases what it holds when close is called.
 */
package plugins;

public interface Releasable {
    void close();
}
