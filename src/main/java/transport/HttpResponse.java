/*
 * Holds a response's status code, an optional redirect URL and the server's requested wait before
 * the next request.
 */
package transport;

import java.net.URL;

public class HttpResponse {
    public int code;
    public URL redirectUrl;
    public long nextRequestWaitMillis;

    public HttpResponse(final int code, final URL redirectUrl, final long nextRequestWaitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
