/*
 * Reports the current wall-clock time in milliseconds since the epoch.
 */
package time;

public class Clock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
