/*
 * Holds a Future; tasks.Futures.of fills this in and leaves completer unset.
 */
package concurrent;

import java.util.concurrent.Future;

import completer.ResultCompleter;

public class ListFuture {
    public ResultCompleter completer;
    public Future future;
}
