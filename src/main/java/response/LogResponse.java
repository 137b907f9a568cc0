/*
 * Parses a JSON object response, returning the first nextRequestWaitMillis field it finds and
 * skipping every other field.
 */
package response;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class LogResponse {
    public long nextRequestWaitMillis;

    public LogResponse(final long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(final Reader reader) throws IOException {
        final JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            // Returns as soon as the field is found and leaves any later fields unread.
            if (json.nextName().equals("nextRequestWaitMillis")) return new LogResponse(json.nextLong());
            json.skipValue();
        }
        // Reached when the object ends without the field, for example with the input {}.
        throw new IOException("Response is missing nextRequestWaitMillis field.");
    }
}
