package core;

import androidx.camera.core.impl.c_2;

/**
 * Predicate that tests whether a configuration option matches.
 */
public interface ConfigMatcher {
    boolean matches(c_2 option);
}
