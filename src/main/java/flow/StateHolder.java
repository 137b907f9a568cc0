/*
 * Marker interface with no methods; AtomicStateFlow implements it.
 */
package flow;

public interface StateHolder {
}
