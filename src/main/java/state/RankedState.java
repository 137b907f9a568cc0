/*
 * ViewState whose level is set when it is constructed.
 */
package state;

public class RankedState extends ViewState {
    public RankedState(final int level) {
        this.level = level;
    }
}
