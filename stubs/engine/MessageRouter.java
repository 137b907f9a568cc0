// Stand-in for the Flutter engine's binary messenger.
package engine;

import java.nio.ByteBuffer;

import messaging.BinaryHandler;
import messaging.MessageHandler;
import queue.Request;
import util.ResultHandle;

public class MessageRouter {
    public void registerHandler(final String channel, final MessageHandler handler, final ResultHandle handle) {
        throw new UnsupportedOperationException("TODO");
    }

    public void sendBuffer(final String channel, final ByteBuffer buffer, final BinaryHandler handler) {
        throw new UnsupportedOperationException("TODO");
    }

    public ResultHandle createRequest(final Request request) {
        throw new UnsupportedOperationException("TODO");
    }
}
