/*
 * Robolectric tests that drive the bridge code against stub Play services. Binder calls go from a
 * PluginDelegate through a client and proxy into a RemoteService stub, which records the
 * transaction code, flags and payload and can be made to fail. TaskCompletion shows whether the
 * caller's task was resolved. Scan results are fed through DelegatingHandler into a Robolectric
 * activity, and the test checks its result code, result extra, recorded error code and page count.
 * JUnit makes a fresh instance for each test, so the scanner and task fields start clean every
 * time.
 */
package plugin.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import app.bridge.PluginDelegate;
import cache.CachedValue;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.RemoteService;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import docscan.ScannerClient;
import documents.ScanPage;
import documents.ScanResult;
import errors.ErrorResult;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import metrics.ErrorCode;
import model.RequestData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import reporting.ErrorReporter;
import scanner.ScanDelegate;
import scanner.ScannerServiceProxy;
import service.ServiceClient;
import service.ServiceProxy;
import tasks.TaskCompletion;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    /**
     * A null creator makes the stub read the payload as a String. The descriptor must equal the
     * token the proxy writes, or enforceInterface throws.
     */
    RemoteService scanner = new RemoteService("com.google.mlkit.vision.docscan.ui.aidls.IDocumentScannerService", null);
    TaskCompletion task = new TaskCompletion();

    void scan() {
        new PluginDelegate(0, "value").accept(new ScannerClient(new ScannerServiceProxy(scanner)), task);
    }

    @Test
    public void remoteCalls() {
        // Passing CREATOR makes the stub read a presence int and then the parcelable.
        RemoteService oneWay = new RemoteService("svc.IRemote", RequestData.CREATOR);
        new PluginDelegate(16, new RequestData("req")).accept(new ServiceClient(new ServiceProxy(oneWay, "svc.IRemote")), task);
        assertEquals("req", ((RequestData) oneWay.received).value);
        assertEquals(1, oneWay.code);
        // Flags 1 is Binder's FLAG_ONEWAY, so kind 16 sends a one-way call. scan() below sends
        // flags 0 and waits for a reply.
        assertEquals(1, oneWay.flags);
        assertTrue(task.complete);

        // The task is fresh, so any completion seen below can only come from scan().
        task = new TaskCompletion();
        scan();
        assertEquals("value", scanner.received);
        assertEquals(0, scanner.flags);
        assertTrue(task.complete);
    }

    @Test
    public void remoteFailureLeavesTaskUnresolved() {
        // The stub writes this exception into the reply. The proxy rethrows it to the caller, and
        // the task is never completed.
        scanner.failure = new IllegalStateException("busy");
        assertEquals("busy", assertThrows(IllegalStateException.class, this::scan).getMessage());
        assertFalse(task.complete);
    }

    @Test
    public void scanResults() {
        ScanResult result = new ScanResult();
        result.pages = Arrays.asList("p1", "p2");
        GmsDocumentScanningDelegateActivity activity = finish(18, result);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertSame(result, shadowOf(activity).getResultIntent().getParcelableExtra("extra_scanning_result"));
        assertEquals(ErrorCode.NO_ERROR, activity.code);
        // The count of 2 comes from the size of pages.
        assertEquals(2, activity.pageCount);
        assertTrue(activity.isFinishing());

        activity = finish(18, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(ErrorCode.CANCELLED, activity.code);
        assertTrue(activity.isFinishing());

        // Kind 2 ignores scan results: no code is recorded and the activity keeps running.
        activity = finish(2, result);
        assertNull(activity.code);
        assertFalse(activity.isFinishing());

        List<String> errors = new ArrayList<>();
        PendingIntent pending = PendingIntent.getActivity(activity, 0, new Intent("scan"), PendingIntent.FLAG_IMMUTABLE);
        // With a ScanDelegate, onResult(PendingIntent) starts the intent sender for a result with
        // request code 11012. When sending throws, the reporter receives code ERROR exactly once.
        DelegatingHandler handler = new DelegatingHandler(0, new ScanDelegate(activity, (ErrorReporter) (code, message, details) -> errors.add(code)));
        handler.onResult(pending);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(pending.getIntentSender(), request.intentSender);
        assertEquals(11012, request.requestCode);
        shadowOf(activity).setThrowIntentSenderException(true);
        handler.onResult(pending);
        assertEquals(List.of("ERROR"), errors);
    }

    @Test
    public void pageCountFallsBackToDocumentThenZero() {
        ScanResult result = new ScanResult();
        // With neither pages nor document set, the count is 0.
        assertEquals(0, finish(18, result).pageCount);
        result.document = new ScanPage();
        result.document.pageCount = 3;
        assertEquals(3, finish(18, result).pageCount);
    }

    @Test
    public void cachedValue() {
        AtomicReference<Object> ref = new AtomicReference<>(new CachedValue());
        DelegatingHandler handler = new DelegatingHandler(0, ref);
        // A non-null reference completes the task with that same object as its result.
        assertSame(ref.get(), handler.completeFuture(null).result);
        ref.set(null);
        task = handler.completeFuture(null);
        assertTrue(task.complete);
        // A null reference still completes the task, but with an ErrorResult failure holding
        // Status.h.
        assertSame(Status.h, ((ErrorResult) task.failure).status);
    }

    static GmsDocumentScanningDelegateActivity finish(int kind, ScanResult result) {
        // setup() takes the activity through create, start and resume before the handler sees the
        // result.
        GmsDocumentScanningDelegateActivity activity = Robolectric.buildActivity(GmsDocumentScanningDelegateActivity.class).setup().get();
        new DelegatingHandler(kind, activity).onResult(result);
        return activity;
    }
}
