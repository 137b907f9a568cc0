/*
 * Serves two roles: built from a BinaryHandler, reply forwards an answer to it; used as a value
 * provider, get reads a ContextHolder from its target provider and returns a new holder for the
 * same context.
 */
package callbacks;

import component.ContextHolder;
import messaging.BinaryHandler;
import provider.ValueProvider;

/** Role 23 provides the store from the setup instance and the context provider; otherwise it answers a message's sender. */
public class Reply implements ValueProvider {
    public ValueProvider instance;
    public int role;
    public Object target;

    public Reply(final ValueProvider instance, final int role, final Object target) {
        this.instance = instance;
        this.role = role;
        this.target = target;
    }

    public Reply(final BinaryHandler sender) {
        this.target = sender;
    }

    public void reply(final Object answer) {
        // When there is no target, the answer is dropped without any error.
        if (target != null) ((BinaryHandler) target).onReply(answer);
    }

    @Override
    public Object get() {
        return new ContextHolder(((ContextHolder) ((ValueProvider) target).get()).context);
    }
}
