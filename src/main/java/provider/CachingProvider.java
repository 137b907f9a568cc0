/*
 * Memoizes a provider: wrap never wraps a CachingProvider a second time, and get is synchronized,
 * so concurrent first calls ask the inner provider only once.
 */
package provider;

/** Asks its provider once and hands the same value out from then on. */
public final class CachingProvider implements ValueProvider {
    public ValueProvider provider;
    public Object value;

    public CachingProvider(final ValueProvider provider) {
        this.provider = provider;
    }

    public static ValueProvider wrap(final ValueProvider provider) {
        return provider instanceof CachingProvider ? provider : new CachingProvider(provider);
    }

    @Override
    public synchronized Object get() {
        if (provider != null) {
            value = provider.get();
            // Clearing the provider marks the value as fetched, so a null result is cached as well
            // and never asked for again.
            provider = null;
        }
        return value;
    }
}
