/*
 * Forwards an error message and its throwable to Android's error log.
 */
package internal;

import android.util.Log;

public final class Logger {
    public static void error(final String tag, final String message, final Throwable error) {
        Log.e(tag, message, error);
    }
}
