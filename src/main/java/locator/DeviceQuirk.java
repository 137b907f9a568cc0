/*
 * An empty public class, declaring no fields, methods or state.
 */
package locator;

public class DeviceQuirk {
}
