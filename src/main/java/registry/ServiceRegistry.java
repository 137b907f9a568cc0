/*
 * Maps each class to one service; get returns null for a type that was never registered.
 */
package registry;

import java.util.HashMap;

/** The device registry: one service a type. */
public class ServiceRegistry {
    public final HashMap<Class, Object> services = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(final Class<T> type) {
        return (T) services.get(type);
    }
}
