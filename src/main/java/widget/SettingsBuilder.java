/*
 * Mutable settings holder; build copies the role, flags and both delays into a new instance, which
 * shares the same flags set.
 */
package widget;

import java.util.Set;

public class SettingsBuilder {
    public int role;
    public Set flags;
    public Long delay;
    public Long maxDelay;

    public SettingsBuilder(final int role) {
        this.role = role;
    }

    public SettingsBuilder build() {
        final SettingsBuilder value = new SettingsBuilder(role);
        value.flags = flags;
        value.delay = delay;
        value.maxDelay = maxDelay;
        return value;
    }
}
