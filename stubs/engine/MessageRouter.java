// Stand-in for the Flutter engine's binary messenger.
package engine;

import java.nio.ByteBuffer;
import java.util.HashMap;

import callbacks.Reply;
import messaging.BinaryHandler;
import messaging.MessageHandler;
import queue.Request;
import util.ResultHandle;

public class MessageRouter {
    public final HashMap<String, MessageHandler> handlers = new HashMap<>();

    public void registerHandler(final String channel, final MessageHandler handler, final ResultHandle handle) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    public void sendBuffer(final String channel, final ByteBuffer buffer, final BinaryHandler handler) {
        final MessageHandler target = handlers.get(channel);
        // Hands the message to a handler registered here; the engine's messenger sends it to Dart
        // instead.
        if (target != null) target.onMessage(buffer, new Reply(handler));
        else if (handler != null) handler.onReply(null);
    }

    public ResultHandle createRequest(final Request request) {
        return new ResultHandle(request);
    }
}
