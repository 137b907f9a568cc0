/*
 * setResult stores the result and marks the task complete; failure stays null unless it is set
 * directly.
 */
package tasks;

/** A task that ends with a result or a failure. */
public class TaskCompletion {
    public boolean complete;
    public Object result;
    public Exception failure;

    public void setResult(final Object result) {
        this.result = result;
        complete = true;
    }
}
