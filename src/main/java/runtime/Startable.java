/*
 * Something that is started through a single start call.
 */
package runtime;

public interface Startable {
    void start();
}
