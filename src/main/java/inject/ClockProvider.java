package inject;

import provider.ValueProvider;
import time.Clock;

public class ClockProvider implements ValueProvider {
    @Override
    public Object get() {
        return new Clock();
    }
}
