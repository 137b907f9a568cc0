/*
 * Holds one untyped holder object.
 */
package plugin.bridge;

public class Settings {
    public Object holder;
}
