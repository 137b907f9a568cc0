/*
 * Callback interface; Reply.reply forwards the answer here when its target is set.
 */
package messaging;

/** The sender's handler for the answer to a message. */
public interface BinaryHandler {
    void onReply(Object reply);
}
