/*
 * Receives the error when a watched operation fails.
 */
package futures;

public interface FutureListener {
    void onFailure(Throwable error);
}
