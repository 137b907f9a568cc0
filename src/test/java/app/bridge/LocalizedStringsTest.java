package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import localization.LocaleResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalizedStringsTest {
    @Test
    public void localizedStrings() {
        PluginDelegate delegate = new PluginDelegate(0, new LocaleResources(RuntimeEnvironment.getApplication()));
        assertEquals("Cancel", delegate.getProperty("cancel", null));
        assertEquals("Abbrechen", delegate.getProperty("cancel", "de"));
        assertNull(delegate.getProperty("no_such_string", null));
    }
}
