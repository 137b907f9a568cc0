/*
 * Turns a value into a TaskCompletion for it.
 */
package tasks;

public interface Resolver {
    TaskCompletion completeFuture(Object value);
}
