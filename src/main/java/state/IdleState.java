/*
 * Singleton ViewState at the default level of zero, reached through INSTANCE.
 */
package state;

public final class IdleState extends ViewState {
    public static final IdleState INSTANCE = new IdleState();
}
