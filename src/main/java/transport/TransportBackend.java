/*
 * Holds the encoder handler and the read timeout used for sending transport requests.
 */
package transport;

import plugin.bridge.DelegatingHandler;

public class TransportBackend {
    public DelegatingHandler encoder;
    public int readTimeout;

    public TransportBackend(final DelegatingHandler encoder, final int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
