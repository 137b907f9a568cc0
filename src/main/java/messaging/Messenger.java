/*
 * Sends byte buffers over named channels, with or without a reply handler, and registers message
 * handlers for each channel.
 */
package messaging;

import java.nio.ByteBuffer;

import util.ResultHandle;

public interface Messenger {
    void registerHandler(String channel, MessageHandler handler, ResultHandle handle);

    void sendBuffer(String channel, ByteBuffer buffer, BinaryHandler handler);

    ResultHandle createDefaultRequest();

    void send(String channel, ByteBuffer buffer);

    void setHandler(String channel, MessageHandler handler);
}
