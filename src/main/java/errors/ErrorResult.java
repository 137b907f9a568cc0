/*
 * Exception that wraps a Status; its message is the status code as text.
 */
package errors;

import com.google.android.gms.common.api.Status;

public class ErrorResult extends Exception {
    public Status status;

    public ErrorResult(final Status status) {
        super(String.valueOf(status.code));
        this.status = status;
    }
}
