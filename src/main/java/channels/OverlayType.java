/*
 * Enumerates system overlay positions: top overlays and bottom overlays.
 */
package channels;

public enum OverlayType {
    TOP_OVERLAYS,
    BOTTOM_OVERLAYS
}
