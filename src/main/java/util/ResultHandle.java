/*
 * Wraps the queued Request behind a messenger request handle.
 */
package util;

import queue.Request;

/** A handle for a messenger request. */
public class ResultHandle {
    public Request request;

    public ResultHandle(final Request request) {
        this.request = request;
    }
}
