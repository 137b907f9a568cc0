/*
 * ViewState subclass that adds nothing; its level stays at zero unless set.
 */
package state;

public class TerminalState extends ViewState {
}
