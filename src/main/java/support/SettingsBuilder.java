/*
 * Built in one of two ways. With an executor and a processor, it lets SessionConfig run requests
 * off the calling thread. With store, events and instance providers, its get returns a fixed-size
 * list of two items: the current store value, then the current events value.
 */
package support;

import java.util.Arrays;
import java.util.concurrent.Executor;

import provider.ValueProvider;

public class SettingsBuilder implements ValueProvider {
    public Executor executor;
    public Callback processor;
    public ValueProvider store;
    public ValueProvider events;
    public ValueProvider instance;
    public int role;

    public SettingsBuilder(final Executor executor, final Callback processor) {
        this.executor = executor;
        this.processor = processor;
    }

    public SettingsBuilder(final ValueProvider store, final ValueProvider events, final ValueProvider instance, final int role, final int flags) {
        this.store = store;
        this.events = events;
        this.instance = instance;
        this.role = role;
    }

    @Override
    public Object get() {
        return Arrays.asList(store.get(), events.get());
    }
}
