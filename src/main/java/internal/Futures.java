/*
 * Builds a TaskCompletion that is already complete, holding the given failure and no result.
 */
package internal;

import tasks.TaskCompletion;

public final class Futures {
    public static TaskCompletion forException(final Exception failure) {
        final TaskCompletion task = new TaskCompletion();
        task.failure = failure;
        task.complete = true;
        return task;
    }
}
