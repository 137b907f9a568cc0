/*
 * Adapts one object to many unrelated callback and service interfaces, with the stored delegate
 * doing the real work. Each constructor sets a numeric kind tag and stores a delegate of a
 * matching type. Most methods cast that delegate to the one type they need, so a method works only
 * on an instance built with that type and otherwise throws ClassCastException. Only N and onResult
 * read the kind tag, and the camera-config methods all forward through N. Apart from reflective
 * listener setup, clipboard reads and content-provider queries, the rest are thin forwards or
 * fixed mappings onto Android system calls.
 */
package plugin.bridge;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.p_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.z0_2;

import com.google.android.gms.common.api.Status;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import cache.CachedValue;

import channels.ClickType;
import channels.ClipboardKind;
import channels.HapticType;
import channels.OverlayType;
import channels.SystemUiMode;

import core.CaptureSession;
import core.ChannelHandler;
import core.ConfigMatcher;
import core.Stoppable;

import documents.ScanPage;
import documents.ScanResult;

import encoding.ValueConfig;
import encoding.ValueWriter;

import engine.MessageRouter;
import engine.SystemChannelHost;

import errors.ErrorResult;

import fonts.DefaultsSource;

import futures.FutureListener;

import inject.ClockProvider;

import internal.Futures;
import internal.Logger;

import io.flutter.plugin.platform.g_2;

import media.EmptyValue;
import media.Holder;

import app.bridge.MenuCallback;
import app.bridge.MenuBuilder;
import menu.NestedMenu;

import messaging.BinaryHandler;
import messaging.EmptyCodec;
import messaging.MessageHandler;
import messaging.Messenger;

import metrics.ErrorCode;

import pigeon.PigeonRegistrar;

import plugins.Releasable;

import priority.JobPriority;

import providers.Sink;

import queue.Request;

import quirks.ProviderHandle;
import quirks.ServiceHandle;
import quirks.ServiceLocator;

import reflection.LayoutCallback;

import registry.ServiceRegistry;

import scanner.ScanDelegate;

import scheduling.JobConstraint;
import scheduling.SchedulerConfig;

import support.Callback;

import tasks.Resolver;
import tasks.SuccessListener;
import tasks.TaskCompletion;

import time.Clock;

import util.NullChecks;
import util.ResultHandle;

import widget.MenuController;
import widget.SettingsBuilder;

import windowlayout.LayoutListenerHandle;
import windowlayout.LayoutListenerProxy;

/**
 * One class serves every role in the implements list, but a given instance can only serve the
 * roles whose casts match its delegate.
 */
public class DelegatingHandler
    implements
        MenuCallback,
        FutureListener,
        z0_2,
        p_2,
        DefaultsSource,
        Sink,
        Resolver,
        SuccessListener,
        Messenger,
        Releasable {

  /**
   * The constructors set 3 for a registry, 7 for a content client, 9 for an AtomicBoolean, 12 for
   * a class loader, 21 for a router, 22 for the system channel and 24 for a pigeon registrar. N
   * checks for 5, and onResult checks for 2 and 18.
   */
  public int kind;

  /**
   * Its runtime type depends on how the instance was built. Each method casts it on use, so there
   * is no check when it is stored.
   */
  public Object delegate;

  /**
   * Kind 4 fetches a ServiceHandle from the static registry, 6 wraps a fresh Object in d_2, and 16
   * leaves the delegate null. Every other value, 5 included, stores EmptyValue.INSTANCE.
   */
  public DelegatingHandler(int kind) {
    this.kind = kind;
      switch (kind) {
          case 4:
              delegate = ServiceLocator.registry.get(ServiceHandle.class);
              break;
          case 6:
              delegate = new d_2(new Object());
              break;
          case 16:
              break;
          default:
              delegate = EmptyValue.INSTANCE;
              break;
      }
  }

  /**
   * Lets the caller pick both tag and delegate, for example kind 5 with an e0_2 that N will
   * return.
   */
  public DelegatingHandler(int kind, Object delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }

  public DelegatingHandler(ClassLoader loader) {
    this.kind = 12;
    this.delegate = loader;
  }

  /**
   * A missing ProviderHandle leaves the delegate null, and queryProvider and close both check for
   * that null.
   */
  public DelegatingHandler(ServiceRegistry services) {
    this.kind = 3;
    final ProviderHandle provider = services.get(ProviderHandle.class);
    this.delegate = (provider == null) ? null : provider.value;
  }

  /**
   * Wraps the system host in a ChannelHandler bound to the "flutter/system" channel with the empty
   * codec.
   */
  public DelegatingHandler(SystemChannelHost systemChannel) {
    this.kind = 22;
    delegate = new ChannelHandler(systemChannel, "flutter/system", EmptyCodec.INSTANCE, null);
  }

  public DelegatingHandler(MessageRouter binaryMessenger) {
    this.kind = 21;
    this.delegate = binaryMessenger;
  }

  /**
   * acquireUnstableContentProviderClient returns null when no provider matches the uri, which the
   * null checks in close and queryProvider allow for. The instance owns the client and frees it in
   * close.
   */
  public DelegatingHandler(Context context, Uri uri) {
    this.kind = 7;
    this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
  }

  public DelegatingHandler(boolean initialValue) {
    this.kind = 9;
    this.delegate = new AtomicBoolean(initialValue);
  }

  /**
   * A null registrar is rejected here, before anything is stored.
   */
  public DelegatingHandler(PigeonRegistrar pigeonRegistrar) {
    this.kind = 24;
    NullChecks.requireParameter(pigeonRegistrar, "pigeonRegistrar");
    this.delegate = pigeonRegistrar;
  }

    /**
     * Both branches make the same call, so every kind forwards to whatever N returns.
     */
    @Override
    public final void A(ConfigMatcher matcher) {
    switch(this.kind) {
          case 5:
            N().A(matcher);
            return ;
          default:
            N().A(matcher);
            return ;
        }

    }

    /**
     * Same forwarding as A: the option lookup is answered by N's config.
     */
    @Override
    public final Set B(c_2 option) {
    switch(this.kind) {
          case 5:
            return N().B(option);
          default:
            return N().B(option);
        }

    }

    /**
     * Needs a MessageRouter delegate, as set by the kind-21 constructor.
     */
    @Override
    public final void registerHandler(String channel, MessageHandler handler, ResultHandle handle) {
    ((MessageRouter) delegate).registerHandler(channel, handler, handle);
    }

    /**
     * Passes the reply handler straight through. send below is the same call with no handler.
     */
    @Override
    public final void sendBuffer(String channel, ByteBuffer buffer, BinaryHandler handler) {
    ((MessageRouter) delegate).sendBuffer(channel, buffer, handler);
    }

    /**
     * Only kind 5 uses its own delegate. Every other kind shares w0_2.L, so A, B, T, U, l, d, j
     * and x on those instances all read that one object.
     */
    @Override
    public final e0_2 N() {
    switch(this.kind) {
          case 5:
            return (e0_2) delegate;
          default:
            return w0_2.L;
        }

    }

    /**
     * The delegate is an AtomicReference. When it holds a value, the result is a completed task
     * carrying that value. When it is empty, the result is a failed future wrapping ErrorResult
     * with Status.h.
     */
    @Override
    public final TaskCompletion completeFuture(Object value) {
    final AtomicReference reference = (AtomicReference) delegate;
    if (reference.get() != null) {
        final CachedValue cached = (CachedValue) reference.get();
        final TaskCompletion result = new TaskCompletion();
        result.setResult(cached);
        return result;
    }
    return Futures.forException(new ErrorResult(Status.h));
    }

    /**
     * Runs while holding the session lock, so the state it checks cannot change underneath it. The
     * holder's delegate is stopped first in every state. The session is then closed only when it
     * is OPENING, CLOSED or RELEASING and the failure is not a cancellation. A cancelled open is
     * treated as expected, so it is neither logged nor closed.
     */
    @Override
    public final void onFailure(Throwable error) {
    final CaptureSession session = (CaptureSession) delegate;
    synchronized(session.lock) {
      ((Stoppable) session.sessionHolder.delegate).stop();
      switch(session.state) {
            case OPENING:
            case CLOSED:
            case RELEASING:
                if(!(error instanceof CancellationException)) {
                    Logger.error("CaptureSession", "Opening session with fail " + session.state, error);
                    session.closeSession();
                }
              break;
            default:
              break;
          }
    }

    }

    /**
     * Forwards to N() for every kind.
     */
    @Override
    public final d0_2 T(c_2 option) {
    switch(this.kind) {
          case 5:
            return N().T(option);
          default:
            return N().T(option);
        }

    }

    /**
     * Forwards the lookup and its fallback value to N() for every kind.
     */
    @Override
    public final Object U(c_2 option, Object valueIfMissing) {
    switch(this.kind) {
          case 5:
            return N().U(option, valueIfMissing);
          default:
            return N().U(option, valueIfMissing);
        }

    }

    /**
     * The holder starts as EmptyValue and is then replaced by the delegate. requireParameter
     * throws on a null delegate, so the returned settings never carry a null holder.
     */
    public final Settings createSettings() {
    final Settings result = new Settings();
    result.holder = EmptyValue.INSTANCE;
    final Holder holder = (Holder) delegate;
    NullChecks.requireParameter(holder, "<set-?>");
    result.holder = holder;
    return result;
    }

    /**
     * The delegate is a ClassLoader. The proxy implements Consumer as loaded by that loader, so it
     * matches the parameter type of the target's add and remove methods. Both methods are looked
     * up on the runtime class of on. The remove method, the target and the same proxy instance are
     * kept in the returned handle so the exact listener can be unregistered later. Any failure,
     * checked or not, is rethrown unchanged through rethrow.
     */
    public final LayoutListenerHandle addLayoutListener(Object on, LayoutCallback type, Activity activity, Callback callback) {
    try {
        NullChecks.requireParameter(on, "obj");
        NullChecks.requireParameter(activity, "activity");
        final LayoutListenerProxy invocationHandler = new LayoutListenerProxy(type, callback);
        final Object listener = Proxy.newProxyInstance((ClassLoader) delegate, new Class[]{this.getConsumerClass()}, invocationHandler);
        NullChecks.requireValue(listener, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
        on.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, this.getConsumerClass()).invoke(on, activity, listener);
        final Method method2 = on.getClass().getMethod("removeWindowLayoutInfoListener", this.getConsumerClass());
        return new LayoutListenerHandle(method2, on, listener);
    } catch (Throwable thrown) {
        throw rethrow(thrown);
    }
    }

    /**
     * Loads Consumer by name through the delegate loader rather than using this class's own
     * reference to it. addLayoutListener calls this three times per registration.
     */
    public final Class getConsumerClass() throws ClassNotFoundException {
    final ClassLoader loader = (ClassLoader) delegate;
    final Class consumer = loader.loadClass("java.util.function.Consumer");
    NullChecks.requireValue(consumer, "loader.loadClass(\"java.util.function.Consumer\")");
    return consumer;
    }

    /**
     * Builds a writer from the delegate's encoders and its null-handling flag. finish must follow
     * add, and the flush pushes buffered output into the caller's writer. The writer is not
     * closed, so the caller still owns it.
     */
    public final void writeValue(Object value, Writer writer) throws IOException {
    ValueConfig cfg = (ValueConfig) delegate;
    ValueWriter vWriter = new ValueWriter(writer, cfg.objectEncoders, cfg.valueEncoders, cfg.fallbackEncoder, cfg.ignoreNullValues);
    vWriter.add(value);
    vWriter.finish();
    vWriter.jsonWriter.flush();
    }

    /**
     * Returns null when there is no primary clip or when a kind other than plain text is
     * requested; a null kind counts as plain text. Only the first item is read. Its direct text
     * wins; otherwise a content URI is resolved through the resolver. Example: an item with no
     * text and a content URI opens a text descriptor, coerces the item to text, closes the
     * descriptor and returns that text. Permission failures are logged and give null.
     */
    public final CharSequence readClipboardText(ClipboardKind type) {
    CharSequence text = null;
    Activity act = ((g_2) delegate).a;
    ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboard.hasPrimaryClip()) {
        try {
        try {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                if (type != null && type != ClipboardKind.PLAIN_TEXT) {
                    return null;
                } else {
                    ClipData.Item item = clip.getItemAt(0);
                    text = item.getText();
                    if (text != null) {
                        return text;
                    } else {
                        try {
                        Uri uri = item.getUri();
                        if (uri == null) {
                            Log.w("PlatformPlugin", "Clipboard item contained no textual content nor a URI to retrieve it from.");
                        } else {
                            String scheme = uri.getScheme();
                            // Only content URIs can be resolved here. Other schemes are logged and
                            // fall through to the null return.
                            if (!scheme.equals("content")) {
                                Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.");
                            } else {
                                AssetFileDescriptor descriptor = act.getContentResolver().openTypedAssetFileDescriptor(uri, "text/*", null);
                                text = item.coerceToText(act);
                                if (descriptor == null) {
                                    return text;
                                } else {
                                    descriptor.close();
                                    return text;
                                }
                            }
                        }
                    } catch (FileNotFoundException e) {
                        Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
                    }
                    }
                }
            }
            return null;
        }  catch (IOException e) {
            // The text was already coerced before the close failed, so it is still returned.
            Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e);
            return text;
        }
        } catch (SecurityException e) {
      Log.w("PlatformPlugin", "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview", e);
    }
    }

    return null;
    }

    /**
     * Forwards unchanged to the router delegate.
     */
    public final ResultHandle createRequest(Request req) {
    return ((MessageRouter) delegate).createRequest(req);
    }

    @Override
    public final ResultHandle createDefaultRequest() {
    // Builds a new Request on every call instead of reusing one.
    return this.createRequest(new Request(5));
    }

    /**
     * A nested menu closes its root menu first, and the controller's callback, if set, is told
     * afterwards.
     */
    @Override
    public final void onItemSelected(MenuBuilder menu, boolean allMenus) {
    if (menu instanceof NestedMenu) menu.getRootMenu().close(false);
    if (((MenuController) delegate).callback != null) ((MenuController) delegate).callback.onItemSelected(menu, allMenus);
    }

    /**
     * The controller's own menu may never close. Any other item must be a NestedMenu or the cast
     * throws, and a submenu without an item throws NullPointerException. Without a callback the
     * answer is false.
     */
    @Override
    public final boolean isCloseAllowed(MenuBuilder menu) {
    if (menu == ((MenuController) delegate).menu) return false;
    Objects.requireNonNull(((NestedMenu) menu).item);
    return ((MenuController) delegate).callback != null ? ((MenuController) delegate).callback.isCloseAllowed(menu) : false;
    }

    /**
     * Only CLICK makes a sound. Other click types return without any effect.
     */
    public final void playClickSound(ClickType clickType) {
    g_2 host = (g_2) delegate;
    if (clickType == ClickType.CLICK) {
        host.a.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
    }
    }

    /**
     * Each haptic type maps to one HapticFeedbackConstants value, and -1 marks "no feedback".
     * HEAVY_IMPACT below Android M and any unlisted type map to -1, so those calls do nothing.
     */
    public final void performHaptic(HapticType hapticType) {
        View view = ((g_2) delegate).a.getWindow().getDecorView();
        int i = 0;
        switch (hapticType) {
        case LIGHT_IMPACT:
            i = HapticFeedbackConstants.VIRTUAL_KEY;
            break;
        case MEDIUM_IMPACT:
            i = HapticFeedbackConstants.KEYBOARD_TAP;
            break;
        case HEAVY_IMPACT:
            i = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? HapticFeedbackConstants.CONTEXT_CLICK : -1;
            break;
        case SELECTION_CLICK:
            i = HapticFeedbackConstants.CLOCK_TICK;
            break;
        case STANDARD:
            i = HapticFeedbackConstants.LONG_PRESS;
            break;
        default:
            i = -1;
            break;
        }
        if (i != -1) view.performHapticFeedback(i);
    }

    /**
     * Kind 2 ignores the result. Kind 18 finishes the scanning activity with a result code and a
     * page count. Every other kind expects a PendingIntent and launches its sender for a result. A
     * failed launch is reported through the delegate's result callback as "ERROR" with the
     * exception message.
     */
    @Override
    public final void onResult(final Object result) {
    switch (this.kind) {
            case 2:
                break;
            case 18: {
                final GmsDocumentScanningDelegateActivity gmsDocumentScanningDelegateActivity = (GmsDocumentScanningDelegateActivity)this.delegate;
                final ScanResult scanResult = (ScanResult)result;
                if (scanResult != null) {
                    final Intent intent = new Intent();
                    intent.putExtra("extra_scanning_result", scanResult);
                    gmsDocumentScanningDelegateActivity.setResult(Activity.RESULT_OK, intent);

                    // The page count comes from the pages list when there is one, and otherwise
                    // from the document's pageCount. Example: 3 pages gives 3; no list but a
                    // 2-page document gives 2; neither gives 0.
                    final List pages = scanResult.pages;
                    int size;
                    if (pages != null) {
                        size = pages.size();
                    }
                    else {
                        final ScanPage document = scanResult.document;
                        size = 0;
                        if (document != null) {
                            size = document.pageCount;
                        }
                    }
                    gmsDocumentScanningDelegateActivity.n(ErrorCode.NO_ERROR, size);
                    gmsDocumentScanningDelegateActivity.finish();
                }
                else {
                    // A null result means the scan was cancelled. It is recorded with a count of
                    // 0, and the activity still finishes.
                    gmsDocumentScanningDelegateActivity.setResult(Activity.RESULT_CANCELED);
                    gmsDocumentScanningDelegateActivity.n(ErrorCode.CANCELLED, 0);
                    gmsDocumentScanningDelegateActivity.finish();
                }
                break;
            }
            default: {
                final PendingIntent pendingIntent = (PendingIntent)result;
                try {
                    NullChecks.requireParameter(pendingIntent, "pendingIntent");
                    final IntentSender intentSender = pendingIntent.getIntentSender();
                    NullChecks.requireValue(intentSender, "pendingIntent.intentSender");
                    ((ScanDelegate)this.delegate).activity.startIntentSenderForResult(intentSender, 11012, null, 0, 0, 0);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    ((ScanDelegate)this.delegate).result.error("ERROR", ex.getMessage(), ex);
                }
                break;
            }
        }
    }

    /**
     * The start value depends on whether the list is empty: 5894 when empty, 1798 otherwise. Each
     * TOP_OVERLAYS entry clears the bit worth 4, and each BOTTOM_OVERLAYS entry clears the bits
     * worth 512 and 2. Repeated entries change nothing further. Example: both entries turn 1798
     * (0x706) into 1280 (0x500). The result is stored in the host's e before b() is called.
     */
    public final void setSystemUiFlags(final ArrayList list) {
        final g_2 platformHost = (g_2) delegate;
        Objects.requireNonNull(platformHost);
        int e;
        if (list.size() == 0) {
            e = 5894;
        } else {
            e = 1798;
        }
        for (int i = 0; i < list.size(); ++i) {
            switch ((OverlayType) list.get(i)) {
                case TOP_OVERLAYS: {
                    e &= 0xFFFFFFFB;
                    break;
                }
                case BOTTOM_OVERLAYS: {
                    e &= 0xFFFFFDFD;
                    break;
                }
                default:
                    break;
            }
        }
        platformHost.e = e;
        platformHost.b();
    }

        /**
         * Each mode selects a fixed value. EDGE_TO_EDGE needs Android Q or later. On older
         * versions, and for a null or unlisted mode, the method returns without touching the host.
         */
        public final void setSystemUiMode(SystemUiMode systemUiMode) {
        final g_2 platformHost = (g_2) delegate;
        Objects.requireNonNull(platformHost);
        int e;
        if (systemUiMode == SystemUiMode.LEAN_BACK) {
            e = 1798;
        } else if (systemUiMode == SystemUiMode.IMMERSIVE) {
            e = 3846;
        } else if (systemUiMode == SystemUiMode.IMMERSIVE_STICKY) {
            e = 5894;
        } else {
            if (systemUiMode != SystemUiMode.EDGE_TO_EDGE || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return;
            }
            e = 1792;
        }
        platformHost.e = e;
        platformHost.b();
    }

    /**
     * Releases the provider client only if one was acquired. Kind 7 is the constructor that stores
     * such a client.
     */
    @Override
    public final void close() {
    if (this.delegate != null) ((ContentProviderClient)delegate).release();
    }

    /**
     * Forwards to N() for every kind.
     */
    @Override
    public final boolean l(c_2 option) {
    switch(this.kind) {
          case 5:
            return N().l(option);
          default:
            return N().l(option);
        }

    }

    /**
     * Forwards to N() for every kind.
     */
    @Override
    public final Object d(c_2 option) {
    switch(this.kind) {
          case 5:
            return N().d(option);
          default:
            return N().d(option);
        }

    }

    /**
     * Forwards to N() for every kind.
     */
    @Override
    public final Set j() {
    switch(this.kind) {
          case 5:
            return N().j();
          default:
            return N().j();
        }

    }

    /**
     * The selection is fixed to "query = ?", with selectionArgs supplying its arguments. Without a
     * client, or on RemoteException, this returns null.
     */
    @Override
    public final Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
    if (this.delegate == null) return null;
    try {
      return ((ContentProviderClient)delegate).query(uri, projection, "query = ?", selectionArgs, null, null);
    } catch (RemoteException e) {
      Log.w("FontsProvider", "Unable to query the content provider", e);
    }
    return null;
    }

    /**
     * Sends without a reply handler, so no response callback is registered.
     */
    @Override
    public final void send(String channel, ByteBuffer buffer) {
    ((MessageRouter) delegate).sendBuffer(channel, buffer, null);
    }

    /**
     * Registers with a null handle.
     */
    @Override
    public final void setHandler(String channel, MessageHandler handler) {
    ((MessageRouter) delegate).registerHandler(channel, handler, null);
    }

    /**
     * Forwards the option and priority to N() for every kind.
     */
    @Override
    public final Object x(c_2 option, d0_2 priority) {
    switch(this.kind) {
          case 5:
            return N().x(option, priority);
          default:
            return N().x(option, priority);
        }

    }

    /**
     * Builds a scheduler config. DEFAULT jobs wait 30 s (30000 ms), HIGHEST jobs 1 s, and VERY_LOW
     * jobs 1 day (86400000 ms); all three cap at 1 day. Only VERY_LOW has constraints: an
     * unmetered network and an idle device. The clock check runs after the map is built. The count
     * check throws unless every JobPriority value has an entry, so adding a priority requires
     * adding an entry here.
     */
    @Override
    public final Object get() {
      final Clock clock = ((ClockProvider) delegate).get();
      final HashMap map = new HashMap<>();

      final SettingsBuilder defaultSettings = new SettingsBuilder(15);
      final Set defaultFlags = Collections.emptySet();
      if (defaultFlags == null) {
        throw new NullPointerException("Null flags");
      }
      defaultSettings.flags = defaultFlags;
      defaultSettings.delay = 30000L;
      defaultSettings.maxDelay = 86400000L;
      map.put(JobPriority.DEFAULT, defaultSettings.build());

      final SettingsBuilder highestSettings = new SettingsBuilder(15);
      final Set highestFlags = Collections.emptySet();
      if (highestFlags == null) {
        throw new NullPointerException("Null flags");
      }
      highestSettings.flags = highestFlags;
      highestSettings.delay = 1000L;
      highestSettings.maxDelay = 86400000L;
      map.put(JobPriority.HIGHEST, highestSettings.build());

      final SettingsBuilder veryLowSettings = new SettingsBuilder(15);
      final Set veryLowFlags = Collections.emptySet();
      if (veryLowFlags == null) {
        throw new NullPointerException("Null flags");
      }
      veryLowSettings.flags = veryLowFlags;
      veryLowSettings.delay = 86400000L;
      veryLowSettings.maxDelay = 86400000L;
      // This set replaces the empty flags assigned just above, so only VERY_LOW ends up
      // constrained.
      final JobConstraint[] constraints = {JobConstraint.NETWORK_UNMETERED, JobConstraint.DEVICE_IDLE};
      final Set constrainedFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(constraints)));
      if (constrainedFlags == null) {
        throw new NullPointerException("Null flags");
      }
      veryLowSettings.flags = constrainedFlags;
      map.put(JobPriority.VERY_LOW, veryLowSettings.build());

      if (clock == null) {
        throw new NullPointerException("missing required property: clock");
      }
      if (map.keySet().size() < JobPriority.values().length) {
        throw new IllegalStateException("Not all priorities have been configured");
      }
      return new SchedulerConfig(clock, map);
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }

}
