/*
 * Robolectric tests for the transport layer: a component graph wired from a ContextModule, a gzip
 * JSON uploader run against a local HttpServer, a JSON writer driven by ValueConfig encoders, and
 * per-priority scheduler defaults. The json helper writes through a BufferedWriter wrapped around
 * a StringWriter. In the upload test, the server chooses each response from the number in the
 * request path.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import component.ContextHolder;
import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.ValueConfig;
import inject.ClockProvider;
import plugin.bridge.DelegatingHandler;
import priority.JobPriority;
import scheduling.JobConstraint;
import scheduling.SchedulerConfig;
import setup.ContextModule;
import support.ComponentGraph;
import transport.HttpRequest;
import transport.HttpResponse;
import transport.TransportBackend;
import widget.SettingsBuilder;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    /**
     * Encodes with role 0 over cfg; no flush follows the empty write, so the StringWriter shows
     * output only if writeValue itself flushes the writer.
     */
    static String json(ValueConfig cfg, Object value) throws IOException {
        StringWriter out = new StringWriter();
        BufferedWriter writer = new BufferedWriter(out);
        new DelegatingHandler(0, cfg).writeValue(value, writer);
        writer.write("");
        return out.toString();
    }

    @Test
    public void componentGraph() {
        Context context = RuntimeEnvironment.getApplication();
        // The runner list's first item is the scheduler list of store and events, each holding the
        // context; one graph gives the same objects on repeated calls, and a new graph gives new
        // ones.
        ComponentGraph graph = new PluginDelegate(0, new ContextModule(context)).build();
        List runner = (List) graph.runnerProvider.get();
        List scheduler = (List) runner.get(0);
        assertSame(scheduler, graph.schedulerProvider.get());
        assertSame(graph.storeProvider.get(), scheduler.get(0));
        assertSame(graph.eventsProvider.get(), scheduler.get(1));
        assertSame(context, ((ContextHolder) scheduler.get(0)).context);
        assertSame(context, ((ContextHolder) scheduler.get(1)).context);
        assertSame(runner, graph.runnerProvider.get());
        assertNotSame(runner, new PluginDelegate(0, new ContextModule(context)).build().runnerProvider.get());
        try {
            // A missing ContextModule must be rejected at build time with a message that names the
            // module class.
            new PluginDelegate(0, null).build();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("setup.ContextModule must be set", e.getMessage());
        }
        // A module with a null context still builds, but must fail when the store is first
        // requested.
        ComponentGraph empty = new PluginDelegate(0, new ContextModule(null)).build();
        try {
            empty.storeProvider.get();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void logUpload() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        List<String> seen = new ArrayList<>();
        server.createContext("/", x -> {
            // Records, per request, the method, content type, encoding, API key header and the
            // first line of the gunzipped body.
            seen.add(x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Content-Type") + " "
                    + x.getRequestHeaders().getFirst("Content-Encoding") + " " + x.getRequestHeaders().getFirst("X-Goog-Api-Key") + " "
                    + new Scanner(new GZIPInputStream(x.getRequestBody())).nextLine());
            // The path number picks the reply: 200 is gzipped with a string wait of "42" and an
            // extra field, 201 sends a plain 200 with numeric wait 7, 302 adds a Location header,
            // and any other number is sent as the status code.
            int code = Integer.parseInt(x.getRequestURI().getPath().substring(1));
            boolean gzip = code == 200;
            if (code == 302) x.getResponseHeaders().add("Location", "http://localhost/next");
            if (gzip) x.getResponseHeaders().add("Content-Encoding", "gzip");
            x.sendResponseHeaders(code == 201 ? 200 : code, 0);
            OutputStream out = gzip ? new GZIPOutputStream(x.getResponseBody()) : x.getResponseBody();
            out.write((code == 200 ? "{\"a\":[1],\"nextRequestWaitMillis\":\"42\"}" : "{\"nextRequestWaitMillis\":7}").getBytes());
            out.close();
        });
        server.start();
        String base = new URL("http", loopback.getHostAddress(), server.getAddress().getPort(), "/").toString();
        PluginDelegate delegate = new PluginDelegate(0, new TransportBackend(new DelegatingHandler(0, new ValueConfig()), 5000));
        Object b = Collections.emptyList();
        try {
            HttpResponse ok = (HttpResponse) delegate.execute(new HttpRequest(new URL(base + "200"), Collections.singletonMap("k", 1), "key"));
            assertEquals(200, ok.code);
            assertEquals(42, ok.nextRequestWaitMillis);
            assertEquals(7, ((HttpResponse) delegate.execute(new HttpRequest(new URL(base + "201"), b, null))).nextRequestWaitMillis);
            // Both bodies were gzip JSON; a null key means no API key header was sent, which
            // getFirst logs as null.
            assertEquals(Arrays.asList("POST application/json gzip key {\"k\":1}", "POST application/json gzip null []"), seen);
            // Redirects are not followed: the 302 comes back with its Location parsed into
            // redirectUrl.
            HttpResponse moved = (HttpResponse) delegate.execute(new HttpRequest(new URL(base + "302"), b, null));
            assertEquals(302, moved.code);
            assertEquals(new URL("http://localhost/next"), moved.redirectUrl);
            HttpResponse failed = (HttpResponse) delegate.execute(new HttpRequest(new URL(base + "503"), b, null));
            assertEquals(503, failed.code);
            // An error status must give a wait of 0 even though the body names 7.
            assertEquals(0, failed.nextRequestWaitMillis);
            // A body with no registered encoder must be reported as code 400.
            assertEquals(400, ((HttpResponse) delegate.execute(new HttpRequest(new URL(base + "200"), new Object(), null))).code);
        } finally {
            server.stop(0);
        }
        // Binding and then closing a socket leaves a port with no listener, so the connection
        // failure must come back as code 500 rather than be thrown.
        ServerSocket socket = new ServerSocket(0, 1, loopback);
        socket.close();
        URL closed = new URL("http", loopback.getHostAddress(), socket.getLocalPort(), "/");
        assertEquals(500, ((HttpResponse) delegate.execute(new HttpRequest(closed, b, null))).code);
    }

    @Test
    public void jsonEncoding() throws IOException {
        ValueConfig cfg = new ValueConfig();
        // With ignoreNullValues, the z entry and the encoder's none field are dropped, while the
        // null inside the list is kept.
        cfg.ignoreNullValues = true;
        // Object encoders write a nested object, while value encoders write a single value in
        // place, as URI gives "x:y".
        cfg.objectEncoders.put(Locale.class, (ObjectEncoder) (v, w) -> w.add("lang", ((Locale) v).getLanguage()).add("none", null));
        cfg.valueEncoders.put(URI.class, (ObjectEncoder) (v, w) -> w.add(v.toString()));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("s", "a");
        map.put("n", Arrays.asList(1, 2.5, true, null));
        map.put("z", null);
        map.put("o", Locale.GERMAN);
        map.put("u", URI.create("x:y"));
        assertEquals("{\"s\":\"a\",\"n\":[1,2.5,true,null],\"o\":{\"lang\":\"de\"},\"u\":\"x:y\"}", json(cfg, map));
    }

    @Test
    public void encodersFallBackOrFail() throws IOException {
        ValueConfig cfg = new ValueConfig();
        // The default config keeps null map entries and rejects an unknown type with
        // EncodingException; once fallbackEncoder is set, unknown types go through it instead.
        assertEquals("{\"z\":null}", json(cfg, Collections.singletonMap("z", null)));
        try {
            json(cfg, new Object());
            fail();
        } catch (EncodingException expected) {
        }
        cfg.fallbackEncoder = (v, w) -> w.add("f", 1);
        assertEquals("[{\"f\":1}]", json(cfg, Collections.singletonList(new Object())));
    }

    @Test
    public void schedulerConfig() {
        // Role 0 over a ClockProvider must yield a SchedulerConfig with a clock.
        SchedulerConfig config = (SchedulerConfig) new DelegatingHandler(0, new ClockProvider()).get();
        assertNotNull(config.clock);
        long day = 86400000L;
        // Expected delay per priority: 30000 for DEFAULT, 1000 for HIGHEST and one day for
        // VERY_LOW; all share the one-day max delay, and only VERY_LOW carries every
        // JobConstraint.
        long[] delays = {30000, 1000, day};
        JobPriority[] priorities = {JobPriority.DEFAULT, JobPriority.HIGHEST, JobPriority.VERY_LOW};
        for (int i = 0; i < 3; i++) {
            SettingsBuilder s = (SettingsBuilder) config.values.get(priorities[i]);
            assertEquals(delays[i], (long) s.delay);
            assertEquals(day, (long) s.maxDelay);
            assertEquals(i < 2 ? Collections.emptySet() : EnumSet.allOf(JobConstraint.class), s.flags);
        }
    }
}
