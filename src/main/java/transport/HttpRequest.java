/*
 * Holds an outgoing request's target URL, its untyped body and the API key sent with it.
 */
package transport;

import java.net.URL;

public class HttpRequest {
    public URL url;
    public String apiKey;
    public Object body;

    public HttpRequest(final URL url, final Object body, final String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
