/*
 * Holds the Startable that it delegates starting to.
 */
package runtime;

public class Host {
    public Startable delegate;

    public Host(final Startable delegate) {
        this.delegate = delegate;
    }
}
