/*
 * Empty class with no members.
 */
package media;

public class Holder {
}
