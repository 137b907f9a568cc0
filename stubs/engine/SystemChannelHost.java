// Stand-in for the Flutter engine's host of the system channel.
package engine;

import java.util.HashMap;

public class SystemChannelHost {
    public final HashMap<String, Object> channels = new HashMap<>();
}
