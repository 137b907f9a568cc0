/*
 * Holds the accessibility ViewDelegate that a channel handler is built around.
 */
package channel;

import accessibility.ViewDelegate;

public class ChannelHandler {
    public ViewDelegate accessibilityDelegate;

    public ChannelHandler(final ViewDelegate accessibilityDelegate) {
        this.accessibilityDelegate = accessibilityDelegate;
    }
}
