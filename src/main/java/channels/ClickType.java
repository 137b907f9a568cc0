/*
 * Enumerates click kinds; CLICK is the only constant defined.
 */
package channels;

public enum ClickType {
    CLICK
}
