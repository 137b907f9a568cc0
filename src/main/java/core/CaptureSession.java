/*
 * Tracks a capture session's state and holder; closeSession only sets the state to CLOSED.
 */
package core;

import plugin.bridge.DelegatingHandler;

public class CaptureSession {
    public enum State {
        OPENING,
        OPENED,
        CLOSED,
        RELEASING
    }

    public final Object lock = new Object();
    public DelegatingHandler sessionHolder;
    public State state;

    public void closeSession() {
        state = State.CLOSED;
    }
}
