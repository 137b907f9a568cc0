/*
 * Wraps a value provider so that every call to get casts the provided object to an Android Context
 * and returns it in a new ContextHolder.
 */
package accessibility;

import android.content.Context;

import component.ContextHolder;
import io.flutter.view.n_2;
import provider.ValueProvider;

public class ViewDelegate implements ValueProvider {
    public n_2 bridge;
    public ValueProvider instance;

    public ViewDelegate(final ValueProvider instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return new ContextHolder((Context) instance.get());
    }
}
