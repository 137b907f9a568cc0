/*
 * Encoder interface that ValueWriter calls for types it has no built-in JSON handling for.
 */
package encoding;

import java.io.IOException;

/** Writes a value through the writer: fields with add(name, value), or a single value with add(value). */
public interface ObjectEncoder {
    void encode(Object value, ValueWriter writer) throws IOException;
}
