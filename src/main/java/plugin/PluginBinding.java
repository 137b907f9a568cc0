/*
 * Empty class with no fields or methods of its own.
 */
package plugin;

public class PluginBinding {
}
