/*
 * Robolectric tests for PluginDelegate and DelegatingHandler in font, view-state, localization,
 * host-start and default-role cases. The role number passed to each constructor decides which
 * object becomes target or delegate. Several roles take that object from the static ServiceLocator
 * registry, so clearRegistry empties it after every test to stop registrations leaking between
 * tests.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.Cursor;
import android.net.Uri;

import flow.AtomicStateFlow;
import font.FontEntry;
import fontsprovider.FontsProviderStandIn;
import java.util.concurrent.atomic.AtomicBoolean;
import localization.LocaleResources;
import locator.DeviceQuirk;
import media.*;
import pigeon.PigeonRegistrar;
import plugin.bridge.DelegatingHandler;
import quirks.*;
import registry.ServiceRegistry;
import runtime.*;
import state.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontsStateAndRolesTest {
    Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearRegistry() {
        ServiceLocator.registry.services.clear();
    }

    @Test
    public void displayListeners() {
        // A null source must give an empty collection, not null.
        assertTrue(PluginDelegate.extractDisplayListeners(null).isEmpty());
    }

    @Test
    public void fontStyle() {
        PluginDelegate delegate = new PluginDelegate(0, null);
        // Weight 700 must come back as the priority, and an entry flagged true must count as
        // enabled.
        assertEquals(700, delegate.getPriority(new FontEntry(700, true)));
        assertTrue(delegate.isEnabled(new FontEntry(400, true)));
    }

    @Test
    public void fontProvider() {
        ContentValues row = new ContentValues();
        row.put("query", "Roboto");
        row.put("file", "roboto.ttf");
        // The provider is registered under authority fonts with one row that maps query Roboto to
        // file roboto.ttf.
        Robolectric.setupContentProvider(FontsProviderStandIn.class, "fonts").rows.add(row);
        Uri uri = Uri.parse("content://fonts/font");
        DelegatingHandler handler = new DelegatingHandler(context, uri);
        String[] roboto = {"Roboto"};
        // The selection args must reach the provider, so the single row's file column comes back.
        Cursor cursor = handler.queryProvider(uri, new String[] {"file"}, roboto);
        assertTrue(cursor.moveToFirst());
        assertEquals("roboto.ttf", cursor.getString(0));
        // close must release the ContentProviderClient held as delegate.
        handler.close();
        assertTrue(shadowOf((ContentProviderClient) handler.delegate).isReleased());
        // With no provider for authority none, queryProvider must return null rather than throw,
        // and close must still succeed.
        DelegatingHandler none = new DelegatingHandler(context, Uri.parse("content://none/font"));
        assertNull(none.queryProvider(uri, null, roboto));
        none.close();
    }

    @Test
    public void viewState() {
        // Role 11 starts in IdleState.
        PluginDelegate delegate = new PluginDelegate(11);
        assertSame(IdleState.INSTANCE, delegate.getState());
        // After rank 1 and then rank 2, a second rank-2 object must not replace the first, so an
        // equal rank keeps the current instance.
        RankedState two = new RankedState(2);
        delegate.updateState(new RankedState(1));
        delegate.updateState(two);
        delegate.updateState(new RankedState(2));
        assertSame(two, delegate.getState());
        // A TerminalState must never be replaced, even by rank 10, which is above its level of 9.
        TerminalState end = new TerminalState();
        end.level = 9;
        delegate.updateState(end);
        delegate.updateState(new RankedState(10));
        assertSame(end, delegate.getState());
    }

    @Test
    public void stateRules() {
        // Over a ResettableState flow, any ViewState is accepted, but going back to IdleState must
        // throw NoBranchException.
        PluginDelegate delegate = new PluginDelegate(11, new AtomicStateFlow(new ResettableState()));
        ViewState other = new ViewState();
        delegate.updateState(other);
        assertSame(other, delegate.getState());
        assertThrows(NoBranchException.class, () -> delegate.updateState(IdleState.INSTANCE));
        // With a flow holding null, getState must return null and IdleState must still be refused.
        delegate.target = new AtomicStateFlow(null);
        assertNull(delegate.getState());
        assertThrows(NoBranchException.class, () -> delegate.updateState(IdleState.INSTANCE));
    }

    @Test
    public void localizedStrings() {
        // Strings come from the context's resources: a null tag gives the default value, de gives
        // the German value, and an unknown key gives null.
        PluginDelegate delegate = new PluginDelegate(0, new LocaleResources(context));
        assertEquals("Cancel", delegate.getProperty("cancel", null));
        assertEquals("Abbrechen", delegate.getProperty("cancel", "de"));
        assertNull(delegate.getProperty("no_such_string", null));
    }

    @Test
    public void hostStart() {
        boolean[] started = {false};
        Startable startable = () -> started[0] = true;
        // The Host's startable must be exposed through getDelegate, and onStart must run it.
        PluginDelegate delegate = new PluginDelegate(0, new Host(startable));
        assertSame(startable, delegate.getDelegate());
        delegate.onStart();
        assertTrue(started[0]);
    }

    @Test
    public void roleDefaults() {
        // Role 10 with nothing registered must yield compat.Api30Impl.
        assertTrue(new PluginDelegate(10).target instanceof compat.Api30Impl);
        Object quirk = new DeviceQuirk(), service = new ServiceHandle();
        ServiceLocator.registry.services.put(DeviceQuirk.class, quirk);
        ServiceLocator.registry.services.put(ServiceHandle.class, service);
        // Role 27 must stay null even with both services registered, while role 5 must pick the
        // DeviceQuirk.
        assertNull(new PluginDelegate(27).target);
        assertSame(quirk, new PluginDelegate(5).target);
        // A null registrar must fail fast in both constructors.
        assertThrows(NullPointerException.class, () -> new PluginDelegate((PigeonRegistrar) null));
        assertThrows(NullPointerException.class, () -> new DelegatingHandler((PigeonRegistrar) null));
        ServiceRegistry services = new ServiceRegistry();
        // Without a ProviderHandle the delegate is null; once one is registered, its wrapped value
        // becomes the delegate.
        assertNull(new DelegatingHandler(services).delegate);
        services.services.put(ProviderHandle.class, new ProviderHandle("value"));
        assertEquals("value", new DelegatingHandler(services).delegate);
        // Role 4 takes the ServiceHandle from the shared static registry, not from a passed-in
        // one.
        assertSame(service, new DelegatingHandler(4).delegate);
        assertTrue(((AtomicBoolean) new DelegatingHandler(true).delegate).get());
        assertSame(EmptyValue.INSTANCE, new DelegatingHandler(1).delegate);
    }

    @Test
    public void settingsHolder() {
        Holder holder = new Holder();
        // createSettings must carry the handler's Holder, and must throw NullPointerException when
        // there is none.
        assertSame(holder, new DelegatingHandler(0, holder).createSettings().holder);
        assertThrows(NullPointerException.class, () -> new DelegatingHandler(0, null).createSettings());
    }
}
