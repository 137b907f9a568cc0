/*
 * Value provider that returns the Context held by its ContextModule, read fresh on each call.
 */
package component;

import provider.ValueProvider;
import setup.ContextModule;

public class SetupInstance implements ValueProvider {
    public ContextModule module;

    public SetupInstance(final ContextModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.context;
    }
}
