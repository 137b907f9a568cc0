/*
 * Pairs a font weight with a flag that says whether it is italic.
 */
package font;

public class FontEntry {
    public int weight;
    public boolean italic;

    public FontEntry(final int weight, final boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
