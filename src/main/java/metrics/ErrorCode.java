/*
 * Enumerates operation outcomes: no error, or cancelled.
 */
package metrics;

public enum ErrorCode {
    NO_ERROR,
    CANCELLED
}
