package tasks;

import completer.FutureResolver;
import concurrent.ListFuture;

public final class Futures {
    public static ListFuture of(final FutureResolver resolver) {
        throw new UnsupportedOperationException("TODO");
    }
}
