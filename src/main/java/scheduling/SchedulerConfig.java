/*
 * Holds the clock and the per-key value map used for scheduling.
 */
package scheduling;

import java.util.Map;

import time.Clock;

public class SchedulerConfig {
    public Clock clock;
    public Map values;

    public SchedulerConfig(final Clock clock, final Map values) {
        this.clock = clock;
        this.values = values;
    }
}
