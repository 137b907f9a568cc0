package encoding;

import java.util.HashMap;
import java.util.Map;

public class ValueConfig {
    public Map objectEncoders = new HashMap();
    public Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
