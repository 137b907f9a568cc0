/*
 * Enumerates haptic feedback kinds: standard, three impact strengths, and selection click.
 */
package channels;

public enum HapticType {
    STANDARD,
    LIGHT_IMPACT,
    MEDIUM_IMPACT,
    HEAVY_IMPACT,
    SELECTION_CLICK
}
