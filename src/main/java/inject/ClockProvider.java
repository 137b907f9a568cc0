/*
 * Provider that returns a new wall-clock Clock on every call.
 */
package inject;

import provider.ValueProvider;
import time.Clock;

public class ClockProvider implements ValueProvider {
    @Override
    public Clock get() {
        return new Clock();
    }
}
