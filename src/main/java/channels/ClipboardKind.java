/*
 * Enumerates clipboard content kinds; only PLAIN_TEXT is defined.
 */
package channels;

public enum ClipboardKind {
    PLAIN_TEXT
}
