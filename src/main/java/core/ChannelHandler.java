/*
 * Describes a named channel with its codec and request handle, and registers itself in the host's
 * channel map when constructed.
 */
package core;

import engine.SystemChannelHost;
import util.ResultHandle;

public class ChannelHandler {
    public SystemChannelHost host;
    public String name;
    public Object codec;
    public ResultHandle handle;

    public ChannelHandler(final SystemChannelHost host, final String name, final Object codec, final ResultHandle handle) {
        this.host = host;
        this.name = name;
        this.codec = codec;
        this.handle = handle;
        // A later handler with the same name replaces the earlier one in the map.
        host.channels.put(name, this);
    }
}
