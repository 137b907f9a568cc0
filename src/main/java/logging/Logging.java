/*
 * Writes a formatted debug line under a tag prefixed with "TransportRuntime.", formatting only
 * when that tag is loggable.
 */
package logging;

import android.util.Log;

public final class Logging {
    public static void debug(final String tag, final String format, final Object arg) {
        if (Log.isLoggable("TransportRuntime." + tag, Log.DEBUG)) {
            Log.d("TransportRuntime." + tag, String.format(format, arg));
        }
    }
}
