/*
 * Creates a future, wraps it in a ResultCompleter and hands that to the resolver; the returned
 * ListFuture may still be pending, since the resolver completes it later.
 */
package tasks;

import java.util.concurrent.CompletableFuture;

import completer.FutureResolver;
import completer.ResultCompleter;
import concurrent.ListFuture;

public final class Futures {
    public static ListFuture of(final FutureResolver resolver) {
        final ListFuture result = new ListFuture();
        final CompletableFuture future = new CompletableFuture();
        result.future = future;
        resolver.attachCompleter(new ResultCompleter(future));
        return result;
    }
}
