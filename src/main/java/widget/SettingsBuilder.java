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

    public Object build() {
        throw new UnsupportedOperationException("TODO");
    }
}
