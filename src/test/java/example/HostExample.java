/*
 * Runs the host-side flow once in Robolectric and prints each result: a system UI mode applied
 * through g_2, an accessibility tap routed through the channel handler to n_2, and a localized
 * string read in the default and German locales. Each step builds its own object from the one
 * Activity, so no step depends on another's state.
 */
package example;

import android.app.Activity;
import android.view.accessibility.AccessibilityEvent;

import java.util.HashMap;

import accessibility.ViewDelegate;
import app.bridge.PluginDelegate;
import channel.ChannelHandler;
import channels.SystemUiMode;
import io.flutter.plugin.platform.g_2;
import io.flutter.view.n_2;
import localization.LocaleResources;
import plugin.bridge.DelegatingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does the host's part: run with `mvn -B test -Dtest=HostExample`. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        final g_2 platformPlugin = new g_2(activity);
        new DelegatingHandler(0, platformPlugin).setSystemUiMode(SystemUiMode.IMMERSIVE_STICKY);
        // Both the g_2 field and the decor view's visibility are printed so the two values can be
        // compared.
        System.out.println("system UI flags: " + platformPlugin.e + ", decor view: "
                + activity.getWindow().getDecorView().getSystemUiVisibility());

        // This override of h prints the type of each event passed to it, giving a visible trace of
        // the tap.
        final n_2 bridge = new n_2(activity.getWindow().getDecorView()) {
            @Override
            public void h(final AccessibilityEvent event) {
                System.out.println("accessibility event sent: " + AccessibilityEvent.eventTypeToString(event.getEventType()));
            }
        };
        final ViewDelegate accessibility = new ViewDelegate(null);
        accessibility.bridge = bridge;
        final HashMap message = new HashMap();
        message.put("type", "tap");
        message.put("nodeId", 7);
        // Unlike the messages in the tests, this one has no data entry; whatever reply comes back
        // is printed.
        new PluginDelegate(0, new ChannelHandler(accessibility)).onMessage(message,
                new callbacks.Reply(answer -> System.out.println("accessibility answer: " + answer)));

        final PluginDelegate strings = new PluginDelegate(0, new LocaleResources(activity));
        // A null tag reads the default string, and de selects the German one.
        System.out.println("cancel: " + strings.getProperty("cancel", null) + " / de: " + strings.getProperty("cancel", "de"));
    }
}
