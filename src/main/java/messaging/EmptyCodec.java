/*
 * Stateless singleton codec, reached through INSTANCE.
 */
package messaging;

public final class EmptyCodec {
    public static final EmptyCodec INSTANCE = new EmptyCodec();
}
