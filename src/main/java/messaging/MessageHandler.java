/*
 * Handles one incoming message and answers it through the given Reply.
 */
package messaging;

import callbacks.Reply;

public interface MessageHandler {
    void onMessage(Object message, Reply reply);
}
