/*
 * Holds a setup instance, the providers for context, store, events, scheduler and runner, and a
 * reference to a root graph.
 */
package support;

import component.SetupInstance;
import provider.ValueProvider;

public class ComponentGraph {
    public ComponentGraph root;
    public SetupInstance instance;
    public ValueProvider contextProvider;
    public ValueProvider storeProvider;
    public ValueProvider eventsProvider;
    public ValueProvider schedulerProvider;
    public ValueProvider runnerProvider;
}
