package accessibility;

import android.content.Context;

import component.ContextHolder;
import provider.ValueProvider;

public class ViewDelegate implements ValueProvider {
    public Object bridge;
    public ValueProvider instance;

    public ViewDelegate(final ValueProvider instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return new ContextHolder((Context) instance.get());
    }
}
