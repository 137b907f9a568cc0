/*
 * Holds the int priority of a queued request.
 */
package queue;

public class Request {
    public int priority;

    public Request(final int priority) {
        this.priority = priority;
    }
}
