/*
 * Named marker object whose string form is simply its name.
 */
package marker;

public final class Symbol {
    public final String name;

    public Symbol(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
