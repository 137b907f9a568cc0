/*
 * Enumerates job constraints: unmetered network and device idle.
 */
package scheduling;

public enum JobConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE
}
