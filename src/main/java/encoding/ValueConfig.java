/*
 * Collects the encoder maps, the fallback encoder and the null-skipping flag that a ValueWriter is
 * built from.
 */
package encoding;

import java.util.HashMap;
import java.util.Map;

public class ValueConfig {
    public Map objectEncoders = new HashMap();
    public Map valueEncoders = new HashMap();
    public ObjectEncoder fallbackEncoder;
    public boolean ignoreNullValues;
}
