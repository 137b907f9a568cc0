/*
 * Robolectric tests that drive PluginDelegate and DelegatingHandler through camera-related roles.
 * They build an analysis use-case config, read config options through a numeric gate, run an image
 * processor, bridge a future completer and react to a capture-session open failure. Each test
 * builds its own delegate from a role number plus a collaborator, so the tests share no state
 * except the THREAD executor.
 */
package app.bridge;

import static options.TargetOptions.TARGET_CLASS;
import static options.TargetOptions.TARGET_NAME;
import static org.junit.Assert.*;

import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.u0_2;
import capture.AnalysisUseCase;
import capture.CaptureException;
import completer.ResultCompleter;
import concurrent.ListFuture;
import core.CaptureSession;
import core.CaptureSession.State;
import core.Stoppable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import plugin.bridge.DelegatingHandler;
import processing.ProcessorInput;
import processing.ProcessorRequest;
import support.SettingsBuilder;
import tasks.Futures;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Starts a fresh thread for every task and is handed to SettingsBuilder as the executor in the
     * processor test.
     */
    private static final Executor THREAD = r -> new Thread(r).start();

    @Test
    public void imageAnalysisConfigBuilder() {
        // Role 6 with no config must fill in both the target class and a generated name. Two fresh
        // delegates must get different names, so the name carries a per-instance suffix after the
        // class name.
        final PluginDelegate fresh = new PluginDelegate(6);
        assertSame(AnalysisUseCase.class, fresh.e().d(TARGET_CLASS));
        final String name = (String) fresh.e().d(TARGET_NAME);
        assertTrue(name.startsWith("capture.AnalysisUseCase-"));
        assertNotEquals(name, new PluginDelegate(6).e().d(TARGET_NAME));
        // The built config must still hold "mine" after the source options are changed to "later",
        // so building does not share later edits to the options.
        final u0_2 named = u0_2.c();
        named.s(TARGET_NAME, "mine");
        final l0_2 built = new PluginDelegate(named).i();
        named.s(TARGET_NAME, "later");
        assertEquals("mine", built.config.d(TARGET_NAME));
        assertSame(AnalysisUseCase.class, built.config.d(TARGET_CLASS));
        // A target class other than AnalysisUseCase must be rejected at construction with
        // IllegalArgumentException.
        final u0_2 other = u0_2.c();
        other.s(TARGET_CLASS, String.class);
        assertThrows(IllegalArgumentException.class, () -> new PluginDelegate(other));
    }

    @Test
    public void readableConfig() {
        final u0_2 config = u0_2.c();
        config.s(TARGET_NAME, "n");
        config.s(TARGET_CLASS, AnalysisUseCase.class);
        // Gate 5 exposes the wrapped config, while gate 0 further down must make the same config
        // read as empty.
        final DelegatingHandler reader = new DelegatingHandler(5, config);
        assertTrue(reader.l(TARGET_NAME));
        assertEquals("n", reader.d(TARGET_NAME));
        assertEquals("n", reader.U(TARGET_NAME, "x"));
        // The option is held under d0_2.OPTIONAL, as T confirms below, so a lookup at
        // d0_2.REQUIRED must throw while OPTIONAL succeeds.
        assertEquals("n", reader.x(TARGET_NAME, d0_2.OPTIONAL));
        assertThrows(IllegalArgumentException.class, () -> reader.x(TARGET_NAME, d0_2.REQUIRED));
        assertEquals(d0_2.OPTIONAL, reader.T(TARGET_NAME));
        // Two options were set, the name and the class.
        assertEquals(2, reader.j().size());
        assertEquals(Collections.singleton(d0_2.OPTIONAL), reader.B(TARGET_NAME));
        final List seen = new ArrayList();
        // The visitor returns false right after recording (true && false), so the walk must stop
        // after the first option: one entry seen although two exist.
        reader.A(o -> seen.add(o) && false);
        assertEquals(1, seen.size());
        // Gate 0 over the same config: every read must report absence, either by throwing or by
        // falling back to the supplied default "x".
        final DelegatingHandler empty = new DelegatingHandler(0, config);
        assertFalse(empty.l(TARGET_NAME));
        assertThrows(IllegalArgumentException.class, () -> empty.d(TARGET_NAME));
        assertEquals("x", empty.U(TARGET_NAME, "x"));
        assertTrue(empty.j().isEmpty() && empty.B(TARGET_NAME).isEmpty());
    }

    @Test
    public void imageProcessor() {
        final ProcessorInput input = new ProcessorInput();
        // Role 7 runs the processor through SettingsBuilder; the lambda returns the request's
        // image input, so execute must hand back the very same ProcessorInput object.
        assertSame(input, new PluginDelegate(7, new SettingsBuilder(THREAD, r -> ((ProcessorRequest) r).image.input)).execute(input));
        final IllegalStateException boom = new IllegalStateException("boom");
        // A processor that throws must surface as CaptureException with a fixed message and the
        // original exception as its cause, never as the raw IllegalStateException.
        final PluginDelegate failing = new PluginDelegate(7, new SettingsBuilder(THREAD, r -> { throw boom; }));
        final CaptureException e = assertThrows(CaptureException.class, () -> failing.execute(input));
        assertEquals("Failed to invoke ImageProcessor.", e.getMessage());
        assertSame(boom, e.getCause());
    }

    @Test
    public void futureCompleter() throws Exception {
        final ListFuture target = new ListFuture();
        // Role 0 wraps a ListFuture target, and the future from Futures.of follows the target's
        // completer, so setting "v" on the target completes made.
        final PluginDelegate resolver = new PluginDelegate(0, target);
        final ListFuture made = Futures.of(resolver);
        target.completer.set("v");
        assertEquals("v", made.future.get());
        // Once a completer is attached, a second one must be refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> resolver.attachCompleter(new ResultCompleter(new CompletableFuture())));
        final PluginDelegate second = new PluginDelegate(0, new ListFuture());
        // On a fresh resolver, attaching returns a tag made of ListFuture plus the delegate's
        // toString.
        assertEquals("ListFuture[" + second + "]", second.attachCompleter(target.completer));
    }

    @Test
    public void captureSessionOpenFailure() {
        final CaptureSession session = new CaptureSession();
        final AtomicInteger stops = new AtomicInteger();
        // A stop is counted only when it is called while session.lock is held, so the final count
        // also proves that stops happen under the lock.
        session.sessionHolder = new DelegatingHandler(0, (Stoppable) () -> {
            if (Thread.holdsLock(session.lock)) stops.incrementAndGet();
        });
        final DelegatingHandler handler = new DelegatingHandler(0, session);
        // On failure every state except OPENED must become CLOSED, and OPENED must stay as it is.
        for (final State state : State.values()) {
            session.state = state;
            handler.onFailure(new RuntimeException());
            assertEquals(state == State.OPENED ? State.OPENED : State.CLOSED, session.state);
        }
        // A CancellationException must leave OPENING unchanged, unlike the other failures; exactly
        // 5 stops must have run under the lock over the whole sequence.
        session.state = State.OPENING;
        handler.onFailure(new CancellationException());
        assertEquals(State.OPENING, session.state);
        assertEquals(5, stops.get());
    }
}
