package registry;

import java.util.HashMap;

/** The device registry: one service a type. */
public class ServiceRegistry {
    public final HashMap<Class, Object> services = new HashMap<>();

    public Object get(final Class type) {
        return services.get(type);
    }
}
