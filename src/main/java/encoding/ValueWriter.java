/*
 * Streams values as JSON through an Android JsonWriter. add(value) writes nulls, strings, numbers
 * and booleans directly, maps as objects, collections as arrays, and any other type through a
 * registered encoder. Value encoders write a bare value. Object encoders and the fallback write
 * fields inside an object that add opens and closes around them. Call finish to flush the buffered
 * output.
 */
package encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class ValueWriter {
    public JsonWriter jsonWriter;
    public Map objectEncoders;
    public Map valueEncoders;
    public ObjectEncoder fallbackEncoder;
    public boolean ignoreNullValues;

    public ValueWriter(final Writer writer, final Map objectEncoders, final Map valueEncoders, final ObjectEncoder fallbackEncoder, final boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public ValueWriter add(final Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                // Keys go through String.valueOf, so a map with the keys 1 and "1" writes two
                // fields that are both named "1".
                add(String.valueOf(((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection) value) add(item);
            jsonWriter.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            ((ObjectEncoder) valueEncoders.get(value.getClass())).encode(value, this);
        } else {
            ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(value.getClass());
            // Lookup is by exact class, so a subclass of a registered type gets the fallback
            // encoder, or the exception if there is no fallback.
            if (encoder == null) encoder = fallbackEncoder;
            if (encoder == null) throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            jsonWriter.beginObject();
            encoder.encode(value, this);
            jsonWriter.endObject();
        }
        return this;
    }

    public ValueWriter add(final String name, final Object value) throws IOException {
        // When ignoreNullValues is set, a null field writes neither its name nor its value; null
        // items in a collection still write null, because they go through add(value).
        if (value != null || !ignoreNullValues) {
            jsonWriter.name(name);
            add(value);
        }
        return this;
    }

    public void finish() throws IOException {
        // Without this flush, output may stay buffered in the JsonWriter and never reach the
        // underlying writer.
        jsonWriter.flush();
    }
}
