/*
 * Thin wrapper that completes a CompletableFuture with either a value or a failure.
 */
package completer;

import java.util.concurrent.CompletableFuture;

/** Completes the future it was made for, once. */
public class ResultCompleter {
    public CompletableFuture future;

    public ResultCompleter(final CompletableFuture future) {
        this.future = future;
    }

    public boolean set(final Object value) {
        // Returns false if the future was already completed, so any later set or setException has
        // no effect.
        return future.complete(value);
    }

    public boolean setException(final Throwable failure) {
        return future.completeExceptionally(failure);
    }
}
