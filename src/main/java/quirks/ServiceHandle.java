/*
 * Empty class with no fields or methods.
 */
package quirks;

public class ServiceHandle {
}
