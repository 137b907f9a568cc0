package internal;

import tasks.TaskCompletion;

public final class Futures {
    public static TaskCompletion forException(final Exception failure) {
        throw new UnsupportedOperationException("TODO");
    }
}
