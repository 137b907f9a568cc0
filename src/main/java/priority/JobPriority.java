/*
 * Enumerates job priorities: default, very low and highest.
 */
package priority;

public enum JobPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
