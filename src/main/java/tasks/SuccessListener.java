/*
 * Receives a task's result when the task succeeds.
 */
package tasks;

public interface SuccessListener {
    void onResult(Object result);
}
