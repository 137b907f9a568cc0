/*
 * Robolectric tests for PluginDelegate and DelegatingHandler in engine-bridge roles: wrapping a
 * texture surface producer, routing accessibility channel messages, binary messaging, clipboard
 * reads, click sounds and haptics, system UI flags and window-layout listeners. Several tests use
 * plugin(), which wraps a freshly set-up Activity in g_2, and then read results back from that
 * Activity's window or decor view. The static sounds list is filled by SoundShadow, so the sound
 * test clears it before use.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import accessibility.ViewDelegate;
import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.*;
import android.view.accessibility.AccessibilityEvent;
import callbacks.Reply;
import channel.ChannelHandler;
import channels.*;
import engine.*;
import io.flutter.plugin.platform.g_2;
import io.flutter.view.TextureRegistry;
import io.flutter.view.n_2;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowViewRootImpl;
import plugin.bridge.DelegatingHandler;
import reflection.LayoutCallback;
import util.ResultHandle;
import windowlayout.LayoutListenerHandle;

@RunWith(RobolectricTestRunner.class)
public class EngineBridgeTest {
    /**
     * Static because the shadow method that fills it is reached by the framework, not through a
     * test instance; it must be cleared before each use.
     */
    static final List<Integer> sounds = new ArrayList<>();

    @Implements(ViewRootImpl.class)
    public static class SoundShadow extends ShadowViewRootImpl {
        @Implementation
        public void playSoundEffect(int effect) { sounds.add(effect); }
    }

    /**
     * Serves any URI by opening the cache file named clip read-only, so a clipboard holding a
     * content URI can be resolved to text; getType reports text/plain.
     */
    public static class TextProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return "text/plain"; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        public ParcelFileDescriptor openFile(Uri u, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "clip"), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /**
     * Records size, frame and release calls so the test can check that PluginDelegate forwards
     * each one; its id is fixed at 9.
     */
    static class Producer implements TextureRegistry.SurfaceProducer {
        int w, h, frames;
        boolean released;
        final Surface surface = new Surface(new SurfaceTexture(0));
        public long id() { return 9; }
        public void setSize(int width, int height) { w = width; h = height; }
        public int getWidth() { return w; }
        public int getHeight() { return h; }
        public Surface getSurface() { return surface; }
        public void scheduleFrame() { frames++; }
        public void release() { released = true; }
    }

    /**
     * Builds a channel message with the given type and nodeId and a data map whose message is
     * "hi", the text the announce case must speak.
     */
    static HashMap msg(String type, Integer nodeId) {
        HashMap data = new HashMap(), m = new HashMap();
        data.put("message", "hi");
        m.put("type", type);
        m.put("data", data);
        m.put("nodeId", nodeId);
        return m;
    }

    static g_2 plugin() { return new g_2(Robolectric.buildActivity(Activity.class).setup().get()); }

    @Test
    public void platformViewRenderTarget() {
        Producer p = new Producer();
        // Role 0 over the producer: every call must reach the producer, and release must also
        // clear the delegate's target.
        PluginDelegate d = new PluginDelegate(0, p);
        assertEquals(9, d.c());
        d.g(640, 480);
        assertEquals(640, d.getWidth());
        assertEquals(480, d.getHeight());
        assertSame(p.surface, d.getSurface());
        d.scheduleFrame();
        assertEquals(1, p.frames);
        d.release();
        assertTrue(p.released);
        assertNull(d.target);
    }

    @Test
    public void accessibilityChannel() {
        List<CharSequence> said = new ArrayList<>();
        List<List<Integer>> sent = new ArrayList<>();
        // The view records announcements and the n_2 override of g records its (id, type)
        // arguments, so the test sees which calls each message type causes.
        n_2 bridge = new n_2(new View(RuntimeEnvironment.getApplication()) {
            public void announceForAccessibility(CharSequence text) { said.add(text); }
        }) {
            public void g(int virtualViewId, int eventType) { sent.add(List.of(virtualViewId, eventType)); }
        };
        ViewDelegate vd = new ViewDelegate(null);
        vd.bridge = bridge;
        List<Object> replies = new ArrayList<>();
        Reply reply = new Reply(replies::add);
        PluginDelegate d = new PluginDelegate(0, new ChannelHandler(vd));
        // Expected: announce speaks "hi"; tap, focus and longPress on nodes 3, 4 and 5 give
        // clicked, focused and long-clicked events; tooltip and the unknown type give nothing.
        d.onMessage(msg("announce", null), reply);
        d.onMessage(msg("tap", 3), reply);
        d.onMessage(msg("focus", 4), reply);
        d.onMessage(msg("longPress", 5), reply);
        d.onMessage(msg("tooltip", null), reply);
        d.onMessage(msg("other", 6), reply);
        // A handler with no ViewDelegate must still reply, and must produce no event.
        new PluginDelegate(0, new ChannelHandler(null)).onMessage(msg("tap", 7), reply);
        assertEquals(List.of("hi"), said);
        assertEquals(List.of(List.of(3, AccessibilityEvent.TYPE_VIEW_CLICKED), List.of(4, AccessibilityEvent.TYPE_VIEW_FOCUSED),
                List.of(5, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED)), sent);
        // All seven messages, including the unknown type and the null-delegate case, must be
        // answered with a null reply.
        assertEquals(Collections.nCopies(7, null), replies);
    }

    @Test
    public void messenger() {
        // echo answers with the incoming buffer, sink only records what it receives, and a send to
        // a channel with no handler must call back with null.
        DelegatingHandler m = new DelegatingHandler(new MessageRouter());
        List<Object> got = new ArrayList<>();
        ByteBuffer a = ByteBuffer.allocate(1), b = ByteBuffer.allocate(2);
        m.setHandler("echo", (msg, r) -> r.reply(msg));
        // The sink is registered with the handle from createDefaultRequest, whose request priority
        // is checked to be 5 at the end.
        ResultHandle handle = m.createDefaultRequest();
        m.registerHandler("sink", (msg, r) -> got.add(msg), handle);
        m.sendBuffer("echo", a, got::add);
        m.send("sink", b);
        m.sendBuffer("none", a, got::add);
        // Order a, b, null: the echo reply, then the sink delivery, then the null reply for the
        // unhandled channel.
        assertEquals(Arrays.asList(a, b, null), got);
        assertEquals(5, handle.request.priority);
    }

    @Test
    public void systemChannel() {
        SystemChannelHost host = new SystemChannelHost();
        // Building the handler must pick the delegate that host registered under flutter/system.
        assertSame(new DelegatingHandler(host).delegate, host.channels.get("flutter/system"));
    }

    @Test
    public void clipboard() throws Exception {
        g_2 p = plugin();
        DelegatingHandler h = new DelegatingHandler(0, p);
        ClipboardManager cm = p.a.getSystemService(ClipboardManager.class);
        // An empty clipboard must give null, and plain text must come back unchanged.
        assertNull(h.readClipboardText(ClipboardKind.PLAIN_TEXT));
        cm.setPrimaryClip(ClipData.newPlainText("l", "copied"));
        assertEquals("copied", h.readClipboardText(ClipboardKind.PLAIN_TEXT).toString());
        // The file must exist before the URI clip is read, because TextProvider opens it only when
        // asked; the read must then return "pasted".
        Files.write(new File(p.a.getCacheDir(), "clip").toPath(), "pasted".getBytes());
        Robolectric.setupContentProvider(TextProvider.class, "clip.test");
        cm.setPrimaryClip(ClipData.newRawUri("l", Uri.parse("content://clip.test/x")));
        assertEquals("pasted", h.readClipboardText(ClipboardKind.PLAIN_TEXT).toString());
    }

    @Test
    @Config(shadows = SoundShadow.class)
    public void clickSoundAndHaptics() {
        g_2 p = plugin();
        DelegatingHandler h = new DelegatingHandler(0, p);
        sounds.clear();
        h.playClickSound(ClickType.CLICK);
        // A null click type must play nothing, so only one CLICK is recorded.
        h.playClickSound(null);
        assertEquals(List.of(SoundEffectConstants.CLICK), sounds);
        // The expected last haptic feedback constant for each HapticType, indexed by ordinal, so
        // the array must have one entry per enum constant.
        int[] want = {0, 1, 3, 6, 4};
        for (HapticType t : HapticType.values()) {
            h.performHaptic(t);
            assertEquals(want[t.ordinal()], shadowOf(p.a.getWindow().getDecorView()).lastHapticFeedbackPerformed());
        }
    }

    @Test
    public void systemUi() {
        g_2 p = plugin();
        DelegatingHandler h = new DelegatingHandler(0, p);
        OverlayType top = OverlayType.TOP_OVERLAYS, bottom = OverlayType.BOTTOM_OVERLAYS;
        // Lists go to setSystemUiFlags and modes go to setSystemUiMode; a null mode is included as
        // the last input.
        Object[] in = {List.of(), List.of(top), List.of(bottom), List.of(top, bottom), SystemUiMode.LEAN_BACK,
                SystemUiMode.IMMERSIVE, SystemUiMode.IMMERSIVE_STICKY, SystemUiMode.EDGE_TO_EDGE, null};
        // The expected flags for each input are checked against both p.e and the decor view's
        // visibility, so the two must agree after every call.
        int[] want = {5894, 1794, 1284, 1280, 1798, 3846, 5894, 1792, 1792};
        for (int i = 0; i < in.length; i++) {
            if (in[i] instanceof List) h.setSystemUiFlags(new ArrayList((List) in[i]));
            else h.setSystemUiMode((SystemUiMode) in[i]);
            assertEquals(want[i], p.e);
            assertEquals(want[i], p.a.getWindow().getDecorView().getSystemUiVisibility());
        }
    }

    @Test
    public void windowLayout() throws Exception {
        WindowLayoutComponent on = new WindowLayoutComponent();
        List<Object> got = new ArrayList<>();
        // The handler is built with this test's class loader, and addLayoutListener returns a
        // handle holding the target, the listener and the removal method.
        LayoutListenerHandle handle = new DelegatingHandler(getClass().getClassLoader())
                .addLayoutListener(on, new LayoutCallback(), plugin().a, got::add);
        on.report("info");
        assertEquals(List.of("info"), got);
        // Removal must work through reflection alone: invoking handle.removeMethod on the target
        // with the listener must empty the listener list.
        assertEquals("removeWindowLayoutInfoListener", handle.removeMethod.getName());
        assertSame(on, handle.target);
        assertSame(on.listeners.get(0), handle.listener);
        handle.removeMethod.invoke(on, handle.listener);
        assertTrue(on.listeners.isEmpty());
    }
}
