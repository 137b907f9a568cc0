/*
 * Base state type that carries an int level, zero unless it is set.
 */
package state;

public class ViewState {
    public int level;
}
