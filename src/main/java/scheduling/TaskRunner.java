/*
 * Provider whose get returns a fixed-size, one-element list holding whatever the scheduler
 * provider yields at that moment.
 */
package scheduling;

import java.util.Arrays;

import provider.ValueProvider;

public class TaskRunner implements ValueProvider {
    public int role;
    public ValueProvider scheduler;

    public TaskRunner(final int role, final ValueProvider scheduler) {
        this.role = role;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        return Arrays.asList(scheduler.get());
    }
}
