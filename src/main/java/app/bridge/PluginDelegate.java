/*
 * Implements many unrelated callback interfaces in one class: each method casts the shared target
 * field to the type it needs and forwards to it, such as a texture surface producer, a cascading
 * popup, a list future, an accessibility channel handler, a state flow, locale resources, a host,
 * a setup module or a u0_2 config. The role field picks the branch inside accept and execute. The
 * constructors set both fields: the int-only constructor builds its own target for some roles, and
 * the others store the target they are given. An instance works only with the methods that match
 * its target, because any other method fails with a ClassCastException. Static helpers read
 * display listeners by reflection and rethrow checked exceptions unchecked.
 */
package app.bridge;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.accessibility.AccessibilityEvent;

import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.p1_2;
import androidx.camera.core.impl.t0_2;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.w0_2;

import io.flutter.view.TextureRegistry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import accessibility.ViewDelegate;

import binder.BinderProxy;

import callbacks.Reply;

import capture.AnalysisUseCase;
import capture.CaptureException;

import channel.ChannelHandler;
import channel.SessionConfig;

import checks.Preconditions;

import compat.Api29Impl;
import compat.Api30Impl;
import compat.BaseImpl;

import completer.FutureResolver;
import completer.ResultCompleter;

import component.ContextHolder;
import component.SetupInstance;

import concurrent.ListFuture;

import docscan.ScannerClient;

import encoding.EncodingException;

import flow.AtomicStateFlow;
import flow.StateHolder;

import font.FontEntry;

import image.ImageWrapper;

import localization.LocaleResources;

import locator.DeviceQuirk;

import logging.Logging;

import marker.Symbol;

import messaging.MessageHandler;

import model.RequestData;

import options.TargetOptions;

import parcel.ParcelWriter;

import pigeon.PigeonRegistrar;

import plugin.PluginBinding;

import processing.ProcessorInput;
import processing.ProcessorRequest;

import provider.CachingProvider;
import provider.ValueProvider;

import quirks.ServiceLocator;

import remote.RemoteCall;

import response.LogResponse;

import runtime.Host;
import runtime.NoBranchException;
import runtime.Startable;

import scanner.ScannerServiceProxy;

import scheduling.TaskRunner;

import service.ServiceClient;
import service.ServiceProxy;

import setup.ContextModule;

import state.IdleState;
import state.RankedState;
import state.ResettableState;
import state.TerminalState;
import state.ViewState;

import support.Callback;
import support.ComponentGraph;
import support.MenuHoverListener;
import support.SettingsBuilder;

import symbols.Markers;

import tasks.Futures;
import tasks.TaskCompletion;

import transport.HttpRequest;
import transport.HttpResponse;
import transport.TransportBackend;

import typeface.StyleReader;

import util.Helpers;

import verify.Checks;

public final class PluginDelegate implements MenuHoverListener, Callback, p1_2, FutureResolver, StyleReader, RemoteCall, ValueProvider, MessageHandler, io.flutter.plugin.platform.j_2 {
    /**
     * Picks the branch in accept and execute; the no-argument constructor sets 18, and neither
     * switch has a case for 18, so both take their default branch.
     */
    public int role;
    /**
     * Every forwarding method casts and dereferences this; after release sets it to null, any
     * later forwarding call fails with a NullPointerException.
     */
    public Object target;

    public PluginDelegate() {
        this.role = 18;
    }

    //for DisplayListenerProxy
    public static ArrayList extractDisplayListeners(final DisplayManager displayManager) {
        // From Android P on, the reflective path is skipped and an empty list is returned, so
        // callers must cope with an empty result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return new ArrayList();
        try {
            // Reads the manager's private global object and then its listener list; if either
            // field name is missing, the catch below turns that into an empty result.
            final Field mGlobal = DisplayManager.class.getDeclaredField("mGlobal");
            mGlobal.setAccessible(true);
            final Object mGlobalObj = mGlobal.get(displayManager);
            final Field mDisplayListeners = mGlobalObj.getClass().getDeclaredField("mDisplayListeners");
            mDisplayListeners.setAccessible(true);
            final ArrayList mDisplayListenersObj = (ArrayList) mDisplayListeners.get(mGlobalObj);
            final ArrayList result = new ArrayList();
            // The mListener field is found once, from the first element's class, and reused for
            // the rest; an empty list leaves it null and returns an empty result.
            Field mListener = null;
            for (Object mDisplayListener : mDisplayListenersObj) {
                if (mListener == null) {
                    mListener = mDisplayListener.getClass().getField("mListener");
                    mListener.setAccessible(true);
                }
                result.add((DisplayManager.DisplayListener) mListener.get(mDisplayListener));
            }
            return result;
        } catch (final NoSuchFieldException | IllegalAccessException e) {
            Log.w("DisplayListenerProxy", "Could not extract WebView's display listeners. " + e);
            return new ArrayList();
        }
    }

    @Override
    public final Object get() {
        // The target must be a SetupInstance; a null module context fails at once instead of being
        // handed on inside a ContextHolder.
        Context context = ((SetupInstance) this.target).module.context;
        if (context == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return new ContextHolder(context);
    }

    @Override
    public final void onItemHoverEnter(final MenuBuilder menu, final MenuEntry item) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(null);
        // Linear search for the hovered menu's position among the showing menus, compared by
        // identity; found stays -1 when it is absent.
        int found = -1;
        int index = 0;
        while (true) {
            if (index >= ((CascadingPopup) this.target).showingMenus.size()) {
                found=-1;
                break;
            }

            if (menu==((ShowingMenu)((CascadingPopup) this.target).showingMenus.get(index)).menu&&found==-1) {
                found=index;
                break;
            }
            index++;
        }

        // A menu that is not among the showing menus schedules nothing.
        if (found==-1) return;

        // The menu after the hovered one, or null when it is the last. For example, with three
        // showing menus and a hit at index 1, the menu at index 2 is passed; a hit at index 2
        // passes null.
        final ShowingMenu nextMenu = found+1 < ((CascadingPopup) this.target).showingMenus.size() ? (ShowingMenu) ((CascadingPopup) this.target).showingMenus.get(found+1) : null;

        HoverTask runnable = new HoverTask(this, nextMenu, item, menu, 0);
        // Runs 200 ms from now on the uptime clock; posting with the menu as token lets
        // onItemHoverExit cancel only this menu's task.
        long scheduledTime = SystemClock.uptimeMillis() + 200;

        ((CascadingPopup) this.target).hoverHandler.postAtTime(runnable, menu, scheduledTime);
    }

    @Override
    public final long c() {
        // The target must be a TextureRegistry.SurfaceProducer, as it must be for the size,
        // surface, frame and release methods below.
        return ((TextureRegistry.SurfaceProducer) this.target).id();
    }

    @Override
    public final String attachCompleter(final ResultCompleter t) {
        // A second completer is rejected by checkState, so each ListFuture takes exactly one; the
        // returned text is built from this delegate's toString.
        Checks.checkState("The result can only set once!", ((ListFuture) this.target).completer == null);
        ((ListFuture) this.target).completer = t;
        return "ListFuture[" + this + "]";
    }

    @Override
    public final t0_2 e() {
        // Returns the target unchanged; the cast requires it to be a u0_2.
        return (u0_2) this.target;
    }

    @Override
    public final void onItemHoverExit(final MenuBuilder menu, final MenuItem item) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void g(final int width, final int height) {
        ((TextureRegistry.SurfaceProducer) this.target).setSize(width, height);
    }

    @Override
    public final int getHeight() {
        return ((TextureRegistry.SurfaceProducer) this.target).getHeight();
    }

    @Override
    public final Surface getSurface() {
        return ((TextureRegistry.SurfaceProducer) this.target).getSurface();
    }

    @Override
    public final int getWidth() {
        return ((TextureRegistry.SurfaceProducer) this.target).getWidth();
    }

    @Override
    public final void onMessage(final Object o, final Reply reply) {
        // With no accessibility delegate, every message is answered with a null reply and
        // otherwise ignored.
        if (((ChannelHandler) this.target).accessibilityDelegate == null) {
            reply.reply(null);
            return;
        }
        // tooltip and announce read their message from the nested data map, while tap, focus and
        // longPress read nodeId from the top-level map.
        final HashMap hashMap = (HashMap) o;
        final String str = (String) hashMap.get("type");
        final HashMap data = (HashMap) hashMap.get("data");
        switch (str) {
            case "tooltip":{
                final String s = (String) data.get("message");
                if (s != null) {
                    final ViewDelegate delegate = ((ChannelHandler) this.target).accessibilityDelegate;
                    // Tooltips become a window-state event only below Android P; from P on, this
                    // case sends nothing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        final io.flutter.view.n_2 bridge = delegate.bridge;
                        final AccessibilityEvent event = bridge.d(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                        event.getText().add(s);
                        bridge.h(event);
                    }
                }
                break;
            }
            case "announce":{
                // The message is passed to announceForAccessibility; a missing message is skipped.
                final String message = (String) data.get("message");
                if (message != null) {
                    ((ChannelHandler) this.target).accessibilityDelegate.bridge.a.announceForAccessibility(message);
                }
                break;
            }
            case "tap":{
                // tap, focus and longPress hand bridge.g the node id with a click, focus or
                // long-click event type; a missing nodeId sends nothing.
                final Integer tapNodeId = (Integer) hashMap.get("nodeId");
                if (tapNodeId != null) {
                    ((ChannelHandler) this.target).accessibilityDelegate.bridge.g(tapNodeId, AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
                break;
            }
            case "focus":
                final Integer focusNodeId = (Integer) hashMap.get("nodeId");
                if (focusNodeId != null) {
                    ((ChannelHandler) this.target).accessibilityDelegate.bridge.g(focusNodeId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
            case "longPress":
                final Integer pressNodeId = (Integer) hashMap.get("nodeId");
                if (pressNodeId != null) {
                    ((ChannelHandler) this.target).accessibilityDelegate.bridge.g(pressNodeId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                }
                break;
        }
        // Types other than the five listed fall through to this same null reply.
        reply.reply(null);
    }

    @Override
    public final void accept(final com.google.android.gms.common.internal.a_2 client, final Object o) {
        try {
            // Role 16 sends RequestData one-way with no reply parcel, so it doesn't wait for a
            // result. Other roles send the target string and wait.
            switch (this.role) {
                case 16:{
                    final ServiceClient serviceClient = (ServiceClient) client;
                    final TaskCompletion taskSource = (TaskCompletion) o;
                    // Role 16 expects a ServiceClient client and a RequestData target.
                    final BinderProxy proxy = (ServiceProxy) serviceClient.l();
                    final RequestData requestData = (RequestData) this.target;
                    final Parcel obtain = Parcel.obtain();
                    // The interface token is written before the payload, following the binder
                    // convention that lets the receiving side check the descriptor.
                    obtain.writeInterfaceToken(proxy.descriptor);
                    ParcelWriter.writeParcelable(obtain, requestData);
                    try {
                        proxy.remote.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        // The parcel is recycled even if transact throws.
                        obtain.recycle();
                    }
                    taskSource.setResult(null);
                    break;
                }
                default:{
                    final ScannerClient scannerClient = (ScannerClient) client;
                    final TaskCompletion taskSource = (TaskCompletion) o;
                    // The default role expects a ScannerClient client and a String target, which
                    // is written after the interface token.
                    final String value = (String) this.target;
                    final ScannerServiceProxy proxy = (ScannerServiceProxy) scannerClient.l();
                    final Parcel request = Parcel.obtain();
                    request.writeInterfaceToken("com.google.mlkit.vision.docscan.ui.aidls.IDocumentScannerService");
                    request.writeString(value);
                    final Parcel response = Parcel.obtain();
                    try {
                        proxy.remote.transact(1, request, response, 0);
                        // readException rethrows any exception the remote side wrote into the
                        // reply, so a remote failure skips setResult and propagates.
                        response.readException();
                    } finally {
                        request.recycle();
                        // Both parcels are recycled whether the call succeeds or throws.
                        response.recycle();
                    }
                    taskSource.setResult(null);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked RemoteException from transact, leaves unchecked
            // through sneakyThrow, so the interface method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final Object execute(final Object o) {
        try {
            switch (this.role) {
                case 7:{
                    final ProcessorInput input = (ProcessorInput) o;
                    final SettingsBuilder builder = (SettingsBuilder) this.target;
                    // Role 7 expects a ProcessorInput and a SettingsBuilder target; the input is
                    // wrapped in an ImageWrapper inside a ProcessorRequest.
                    final ProcessorRequest request = new ProcessorRequest(1, new ImageWrapper(input));
                    Objects.requireNonNull(builder);
                    try {
                        return Futures.of(new SessionConfig(builder, 4, request)).future.get();
                    } catch (Exception ex) {
                        // Rethrows as a CaptureException with the underlying cause when there is
                        // one. For example, an exception wrapping an IllegalStateException
                        // surfaces that IllegalStateException as the cause, and one with no cause
                        // is used itself.
                        Throwable cause;
                        if (ex.getCause() != null) {
                            cause = ex.getCause();
                        } else {
                            cause = ex;
                        }
                        throw new CaptureException("Failed to invoke ImageProcessor.", cause);
                    }
                }
                default:{
                    // The default role POSTs a request through the backend and returns an
                    // HttpResponse with the status, an optional redirect URL and a wait hint.
                    final TransportBackend backend = (TransportBackend) this.target;
                    final HttpRequest request = (HttpRequest) o;
                    Objects.requireNonNull(backend);
                    Logging.debug("CctTransportBackend", "Making request to: %s", request.url);
                    final HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is a fixed 30 s, while the read timeout comes from the
                    // backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 are reported below with
                    // their Location URL instead.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
                    // The body goes out gzip-compressed JSON, and a gzip-encoded response is
                    // unwrapped below.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    final String apiKey = request.apiKey;
                    // The API key header is added only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream writes its trailer
                    // before the connection's output stream closes.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.encoder.writeValue(request.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException ex) {
                        Log.e("TransportRuntime.CctTransportBackend", "Couldn't open connection, returning with 500", ex);
                        return new HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
                    } catch (EncodingException | IOException ex2) {
                        Log.e("TransportRuntime.CctTransportBackend", "Couldn't encode request, returning with 400", ex2);
                        return new HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
                    }
                    // An IOException while reading the status is not caught here and leaves
                    // through sneakyThrow.
                    final int responseCode = httpURLConnection.getResponseCode();
                    Log.i("TransportRuntime.CctTransportBackend", Helpers.join("Status Code: ", responseCode));
                    Log.i("TransportRuntime.CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    Log.i("TransportRuntime.CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // For 302, 301 and 307 the Location header becomes the redirect URL, and the
                    // body is not read.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
                        final String headerField = httpURLConnection.getHeaderField("Location");
                        return new HttpResponse(responseCode, new URL(headerField), 0L);
                    }
                    // Any other non-200 status returns with no URL and zero wait, also without
                    // reading the body.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        return new HttpResponse(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream stream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        // Only a 200 reaches this point, and its parsed nextRequestWaitMillis
                        // becomes the response's wait value.
                        final long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                        return new HttpResponse(responseCode, null, waitMillis);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getPriority(final Object o) {
        // Returns the entry's weight as the priority value.
        return ((FontEntry)o).weight;
    }

    @Override
    public final boolean isEnabled(final Object o) {
        // Returns the entry's italic flag as the enabled value.
        return ((FontEntry)o).italic;
    }

    public final ViewState getState() {
        final Symbol nullMarker = Markers.NULL;
        final AtomicStateFlow flow = (AtomicStateFlow) this.target;
        Objects.requireNonNull(flow);
        // The flow stores the NULL marker in place of null, so the marker is mapped back to null
        // here; updateState does the reverse when it writes.
        final Object value = AtomicStateFlow.STATE.get(flow);
        ViewState state;
        if (value == nullMarker) {
            state = null;
        } else {
            state = (ViewState) value;
        }
        return state;
    }

    public final String getProperty(final String name, final String localeTag) {
        Context context = ((LocaleResources) this.target).context;
        // With a locale tag, strings are read from a copy of the current configuration with that
        // locale set, so the base context's configuration is left unchanged; without a tag the
        // base context is used.
        if (localeTag != null) {
            final Locale locale = LocaleResources.parseLocale(localeTag);
            final Configuration configuration = new Configuration(((LocaleResources) this.target).context.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = ((LocaleResources) this.target).context.createConfigurationContext(configuration);
        }
        // The package name always comes from the base context, even when a localized context was
        // created.
        final String packageName = ((LocaleResources) this.target).context.getPackageName();
        final int identifier = context.getResources().getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 for an unknown name, which gives null rather than an exception.
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    public final Startable getDelegate() {
        return ((Host) this.target).delegate;
    }

    @Override
    public final l0_2 i() {
        // Builds a new l0_2 from w0_2.a applied to the target, which must be a u0_2.
        return new l0_2(w0_2.a((u0_2) this.target));
    }

    public final void onStart() {
        ((Host) this.target).delegate.start();
    }

    @Override
    public final void release() {
        ((TextureRegistry.SurfaceProducer) this.target).release();
        // Clearing the reference makes any later forwarding call fail fast rather than reach a
        // released producer.
        this.target = null;
    }

    public final void updateState(final ViewState newState) {
        Preconditions.checkParameter(newState, "newState");
        final StateHolder holder = (StateHolder) this.target;
        AtomicStateFlow flow;
        Object expected;
        Object update;
        // Reads the state, computes the replacement and retries until compareAndSet succeeds
        // against that same read, so a concurrent change forces a fresh pass instead of being
        // overwritten.
        do {
            flow = (AtomicStateFlow) holder;
            Objects.requireNonNull(flow);
            // update starts as the NULL marker, which is how the flow stores a null state.
            update = Markers.NULL;
            expected = AtomicStateFlow.STATE.get(flow);
            if (expected == update) {
                expected = null;
            }
            ViewState current = (ViewState) expected;
            // Resettable and idle states are always replaced. A ranked state gives way only to a
            // higher level, e.g. current level 2 is replaced by newState level 3 but kept against
            // level 2 or 1. A terminal state is kept, and any other state throws
            // NoBranchException.
            if (!(current instanceof ResettableState) && !Preconditions.areEqual(current, IdleState.INSTANCE)) {
                if (!(current instanceof RankedState)) {
                    if (!(current instanceof TerminalState)) {
                        throw new NoBranchException();
                    }
                } else {
                    final int level = current.level;
                    if (newState.level > level) {
                        current = newState;
                    }
                }
            } else {
                current = newState;
            }
            // Turns null back into the stored marker, so compareAndSet compares against the value
            // the flow actually holds.
            if (expected == null) {
                expected = update;
            }
            if (current != null) {
                update = current;
            }
        } while (!flow.compareAndSet(expected, update));
    }

    @Override
    public final void scheduleFrame() {
        ((TextureRegistry.SurfaceProducer) this.target).scheduleFrame();
    }

    public final ComponentGraph build() {
        final ContextModule module = (ContextModule) this.target;
        // A module must be set first; it becomes the SetupInstance that all providers share.
        if (module == null) {
            throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
        }
        final ComponentGraph graph = new ComponentGraph();
        graph.root = graph;
        graph.instance = new SetupInstance(module);
        final SetupInstance instance = graph.instance;
        // Providers are created in dependency order (context, store, events, scheduler, runner),
        // each receiving the ones it needs. The role-19 delegate answers get() with a
        // ContextHolder over the instance's module context.
        final ValueProvider contextProvider = CachingProvider.wrap(new PluginDelegate(19, instance));
        graph.contextProvider = contextProvider;
        graph.storeProvider = CachingProvider.wrap(new Reply(graph.instance, 23, contextProvider));
        final ValueProvider eventsProvider = CachingProvider.wrap(new ViewDelegate(graph.instance));
        graph.eventsProvider = eventsProvider;
        final ValueProvider schedulerProvider = CachingProvider.wrap(new SettingsBuilder(graph.storeProvider, eventsProvider, graph.instance, 21, 0));
        graph.schedulerProvider = schedulerProvider;
        graph.runnerProvider = CachingProvider.wrap(new TaskRunner(20, schedulerProvider));
        return graph;
    }

    public PluginDelegate(int role) {
        this.role=role;
        // Roles 6, 10 and 11 build their own target, 27 leaves it null, and every other role takes
        // the DeviceQuirk entry from the ServiceLocator registry.
        switch (role) {
            case 6:{
                this.target = u0_2.c();
                applyTargetDefaults();
                break;
            }
            case 27:{
                break;
            }
            case 10:{
                // Chooses the implementation by API level: R and up first, then Q, then the base
                // one for older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.target = new Api30Impl();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.target = new Api29Impl();
                } else {
                    this.target = new BaseImpl();
                }
                break;
            }
            case 11:{
                // Role 11 starts the flow in the idle state, which updateState always replaces
                // with the first new state.
                this.target = new AtomicStateFlow(IdleState.INSTANCE);
                break;
            }
            default:{
                this.target = ServiceLocator.registry.get(DeviceQuirk.class);
                break;
            }
        }
    }

    public PluginDelegate(final int role,final Object target) {
        this.role = role;
        this.target = target;
    }

    /**
     * Stores a given config as role 6 and applies the same defaults as the role-6 branch of the
     * int constructor.
     */
    public PluginDelegate(final u0_2 target) {
        this.role = 6;
        this.target = target;
        applyTargetDefaults();
    }

    // Pins the target class to AnalysisUseCase and gives the config a unique target name when it has none.
    private void applyTargetDefaults() {
        final u0_2 config = (u0_2) this.target;
        Object value = null;
        try {
            // An IllegalArgumentException from the lookup is treated as no value set.
            value = config.d(TargetOptions.TARGET_CLASS);
        } catch (final IllegalArgumentException ex) {}
        final Class targetClass = (Class) value;
        // An unset or matching target class passes, and any other class already set throws. For
        // example, AnalysisUseCase passes, while any other class stops construction.
        if (targetClass != null && !targetClass.equals(AnalysisUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        config.s(TargetOptions.TARGET_CLASS, AnalysisUseCase.class);
        try {
            value = config.d(TargetOptions.TARGET_NAME);
        } catch (final IllegalArgumentException ex2) {
            value = null;
        }
        if (value == null) {
            // The random UUID suffix keeps generated names distinct, so two configs built without
            // a name still differ.
            config.s(TargetOptions.TARGET_NAME, AnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    public PluginDelegate(final PluginBinding target) {
        this.role = 23;
        this.target = target;
    }

    public PluginDelegate(final PigeonRegistrar target) {
        this.role = 28;
        // The registrar goes through checkParameter under the name pigeonRegistrar before it is
        // stored.
        Preconditions.checkParameter(target, "pigeonRegistrar");
        this.target = target;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the cast compiles, and erasure
        // means it is never checked at run time. The declared return value is never produced; it
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
