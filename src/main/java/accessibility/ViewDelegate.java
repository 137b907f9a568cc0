package accessibility;

import provider.ValueProvider;

public class ViewDelegate implements ValueProvider {
    public Object bridge;
    public ValueProvider instance;

    public ViewDelegate(final ValueProvider instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("TODO");
    }
}
