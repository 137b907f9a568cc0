package encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class ValueWriter {
    public JsonWriter jsonWriter;
    public Map objectEncoders;
    public Map valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;

    public ValueWriter(final Writer writer, final Map objectEncoders, final Map valueEncoders, final Object fallbackEncoder, final boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public ValueWriter add(final Object value) throws IOException {
        throw new UnsupportedOperationException("TODO");
    }

    public void finish() throws IOException {
        throw new UnsupportedOperationException("TODO");
    }
}
