// Stand-in for the Flutter engine's host of the system channel.
package engine;

public class SystemChannelHost {
}
