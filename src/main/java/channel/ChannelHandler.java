package channel;

public class ChannelHandler {
    public Object accessibilityDelegate;

    public ChannelHandler(final Object accessibilityDelegate) {
        this.accessibilityDelegate = accessibilityDelegate;
    }
}
