/*
 * Exposes one shared ServiceRegistry through a static field.
 */
package quirks;

import registry.ServiceRegistry;

public final class ServiceLocator {
    public static final ServiceRegistry registry = new ServiceRegistry();
}
