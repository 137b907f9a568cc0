/*
 * Unchecked exception raised when no encoder is registered for a value's type.
 */
package encoding;

public class EncodingException extends RuntimeException {
    public EncodingException(final String message) {
        super(message);
    }
}
