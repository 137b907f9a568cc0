/*
 * Runs a content-provider query for a URI and returns the Cursor.
 */
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface DefaultsSource {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
}
