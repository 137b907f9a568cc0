/*
 * ViewState subclass that adds nothing; its level starts at zero.
 */
package state;

public class ResettableState extends ViewState {
}
