package support;

import provider.ValueProvider;

public class ComponentGraph {
    public ComponentGraph root;
    public ValueProvider instance;
    public ValueProvider contextProvider;
    public ValueProvider storeProvider;
    public ValueProvider eventsProvider;
    public ValueProvider schedulerProvider;
    public ValueProvider runnerProvider;
}
