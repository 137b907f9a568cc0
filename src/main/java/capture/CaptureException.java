/*
 * Checked exception that carries a message and an underlying cause.
 */
package capture;

public class CaptureException extends Exception {
    public CaptureException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
