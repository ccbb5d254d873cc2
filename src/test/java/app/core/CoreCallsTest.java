/*
 * Tests FileUtil's statically imported helpers for files, list filtering, logging, request
 * outcomes, resuming continuations and WorkManager lookup. It then covers several small classes:
 * NoScrollWebView, the notification cleanup, the alert and device-registration runnables, the
 * location timeout, the API connector and the IronSource reload listener. Several of these keep
 * static state in ThreadContexts, WorkManagerHolder, o1_2 and IronSource. reset puts that state
 * back after every test, so the order of tests does not matter.
 */
package app.core;

import static app.core.FileUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Log;
import ads.*;
import com.google.firebase.encoders.*;
import com.ironsource.mediationsdk.IronSource;
import com.onesignal.*;
import continuation.*;
import dispatch.PendingResumeTask;
import dispatchinternal.*;
import java.io.File;
import java.util.*;
import location.LocationApiClient;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import workimpl.WorkManagerHolder;

@RunWith(RobolectricTestRunner.class)
public class CoreCallsTest {
    /**
     * A fresh directory per test, deleted afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void reset() {
        ThreadContexts.current.remove();
        // Clears both instances so getWorkManager starts from nothing in the next test.
        WorkManagerHolder.delegatedInstance = WorkManagerHolder.defaultInstance = null;
        o1_2.context = null;
        o1_2.payload = "{}";
        // IronSource goes back to no listener, a show of anything ready and an init with no key,
        // so the reload test's ready interstitial does not carry over.
        IronSource.setInterstitialListener(null);
        IronSource.showInterstitial();
        IronSource.init(null, null);
    }

    @Test
    public void fileHelpersCreateWriteAndDelete() throws Exception {
        File root = tmp.getRoot(), d = new File(root, "d");
        // An empty directory name gives null. Otherwise the file sits under root/d, and
        // resolveFile must create d, since writeBytes does not make parents, as the no/x case
        // below shows.
        assertNull(resolveFile("", "f", root));
        File f = resolveFile("d", "f", root);
        assertEquals(new File(d, "f"), f);
        assertTrue(writeBytes(f, new byte[2]));
        // A second write replaces the content: 2 bytes and then 1 leave a length of 1.
        assertTrue(writeBytes(f, new byte[] {3}));
        assertEquals(1, f.length());
        assertFalse(writeBytes(new File(root, "no/x"), new byte[] {1}));
        assertTrue(writeBytes(new File(getOrCreateDirectory(d, "sub"), "g"), new byte[] {1}));
        assertTrue(deleteRecursively(d));
        assertFalse(d.exists());
        // Deleting what is already gone still reports true.
        assertTrue(deleteRecursively(d));
    }

    @Test
    public void aFileInTheWayIsReplacedOnlyOnRequest() throws Exception {
        File x = tmp.newFile("x");
        // An existing file named x is left in place, so the result is not a directory;
        // prepareDirectory with true replaces it with one.
        assertFalse(getOrCreateDirectory(tmp.getRoot(), "x").isDirectory());
        prepareDirectory(x, true);
        assertTrue(x.isDirectory());
        assertNull(getOrCreateDirectory(tmp.getRoot(), ""));
    }

    @Test
    public void removeMatchingLogErrorAndRegisterEncoder() {
        List<Object> list = new ArrayList<>(List.of(0, 1, 2, 3, 4, 5));
        // From 0 to 5, with the odd test and the arguments 1 and 3, the elements 1 and 5 go while
        // 3 stays.
        removeMatching(list, e -> (Integer) e % 2 == 1, 1, 3);
        assertEquals(List.of(0, 3, 4), list);
        Exception e = new Exception();
        logError("m", e);
        // logError writes at ERROR under the tag "OMIDLIB", keeping the same throwable.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("OMIDLIB").get(0);
        assertEquals(Log.ERROR, item.type);
        assertSame(e, item.throwable);
        FileUtil u = new FileUtil();
        // registerEncoder returns the same FileUtil for both encoder kinds, so calls chain.
        assertSame(u, u.registerEncoder(String.class, (ObjectEncoder<String>) (v, c) -> {}).registerEncoder(Long.class, (ValueEncoder<Long>) (v, c) -> {}));
    }

    private static ShadowLog.LogItem awaitLog(String tag) throws InterruptedException {
        // Polls for up to about 5 seconds (500 times 10 ms) for a log under tag; get(0) throws if
        // none came.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag(tag).isEmpty(); i++) Thread.sleep(10);
        return ShadowLog.getLogsForTag(tag).get(0);
    }

    @Test
    public void dispatchRequestLogsTheOutcome() throws Exception {
        PendingFuture ok = new PendingFuture(), bad = new PendingFuture();
        // Both requests are dispatched before their futures complete, and each outcome is logged
        // under the name passed.
        dispatchRequest(ok, "ok");
        dispatchRequest(bad, "bad");
        ok.complete("r");
        Exception boom = new Exception();
        bad.completeExceptionally(boom);
        assertEquals("Request succeeded: r", awaitLog("ok").msg);
        ShadowLog.LogItem item = awaitLog("bad");
        assertEquals(Log.ERROR, item.type);
        assertSame(boom, item.throwable);
    }

    /**
     * Records the result and the ThreadContexts value seen during resumeWith. boom throws after
     * recording, to test that the context is restored on failure.
     */
    static final class Target implements ResumeTarget {
        final ExecutionContext ctx;
        Object got, seen;
        boolean boom;
        Target(Object element) { ctx = new ExecutionContext(element); }
        public void resumeWith(Object r) { got = r; seen = ThreadContexts.current.get(); if (boom) throw new IllegalStateException(); }
        public ExecutionContext getContext() { return ctx; }
    }

    @Test
    public void resumeSafelyGivesResultOrFailure() {
        Target r = new Target("el");
        // Without in-place resume, a value arrives as it is and an exception arrives wrapped in
        // ResultFailures.Failure.
        resumeSafely(new PendingResumeTask("v"), r, false);
        assertEquals("v", r.got);
        Exception ex = new Exception();
        resumeSafely(new PendingResumeTask(ex), r, false);
        assertSame(ex, ((ResultFailures.Failure) r.got).exception);
    }

    @Test
    public void resumeInPlaceRestoresThreadContext() {
        ThreadContexts.current.set("old");
        Target r = new Target("el"), none = new Target(null);
        // With true and a WrappedContinuation, the context element "el" is current during the
        // resume and "old" comes back after it, even when resumeWith throws. A null element leaves
        // "old" current.
        resumeSafely(new PendingResumeTask(5), new WrappedContinuation(r), true);
        assertEquals(5, r.got);
        assertEquals("el", r.seen);
        assertEquals("old", ThreadContexts.current.get());
        r.boom = true;
        assertThrows(IllegalStateException.class, () -> resumeSafely(new PendingResumeTask(6), new WrappedContinuation(r), true));
        assertEquals("old", ThreadContexts.current.get());
        resumeSafely(new PendingResumeTask(7), new WrappedContinuation(none), true);
        assertEquals("old", none.seen);
        assertEquals("old", ThreadContexts.current.get());
    }

    @Test
    public void getWorkManagerInitialisesOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Called with an activity, the holder keeps the application context, and the next call
        // returns the same holder.
        WorkManagerHolder w = getWorkManager(Robolectric.buildActivity(Activity.class).get());
        assertSame(app, w.context);
        assertSame(w, getWorkManager(app));
        WorkManagerHolder.defaultInstance = null;
        // With only a delegated instance set, that one is returned and no default is created.
        WorkManagerHolder d = WorkManagerHolder.delegatedInstance = new WorkManagerHolder(app, null);
        assertSame(d, getWorkManager(app));
        assertNull(WorkManagerHolder.defaultInstance);
    }

    @Test
    public void noScrollWebViewIgnoresScrolling() {
        NoScrollWebView v = new NoScrollWebView(RuntimeEnvironment.getApplication());
        v.scrollTo(5, 7);
        v.scrollBy(3, 3);
        // Both scroll calls leave the view at 0,0.
        assertEquals("0,0", v.getScrollX() + "," + v.getScrollY());
    }

    @Test
    public void cleanupDeletesWeekOldNotifications() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE notification (id, created_time INTEGER)");
        // created_time is in seconds. The rows are 8 days, 6 days and 0 days old, and only the
        // first is past a week, leaving ids 2 and 3.
        long now = System.currentTimeMillis() / 1000;
        db.execSQL("INSERT INTO notification VALUES (1, ?), (2, ?), (3, ?)", new Object[] {now - 8 * 86400, now - 6 * 86400, now});
        new OldNotificationCleanupTask(new x0_2(db)).run();
        Cursor c = db.rawQuery("SELECT group_concat(id) FROM notification", null);
        c.moveToFirst();
        assertEquals("2,3", c.getString(0));
    }

    @Test
    public void alertDialogShowsOnlyWithAContext() {
        new AlertDialogRunnable(android.R.string.ok, "m").run();
        // With o1_2.context null nothing is shown. Once it is set, the title comes from the string
        // id and the message appears as given.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        o1_2.context = Robolectric.buildActivity(Activity.class).setup().get();
        new AlertDialogRunnable(android.R.string.ok, "m").run();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(o1_2.context.getString(android.R.string.ok), shadowOf(d).getTitle().toString());
        assertEquals("m", shadowOf(d).getMessage().toString());
    }

    @Test
    public void deviceRegistrationLogsABadPayload() {
        o1_2.payload = "{\"a\":1}";
        new DeviceRegistrationRunnable().run();
        // A valid payload is parsed into o1_2.registered; "[" is not valid JSON and is logged at
        // ERROR under "OneSignal".
        assertEquals(1, o1_2.registered.optInt("a"));
        o1_2.payload = "[";
        new DeviceRegistrationRunnable().run();
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("OneSignal").get(0).type);
    }

    @Test
    public void locationTimeoutInterruptedReportsNothing() throws Exception {
        // t.ended is cleared first. Interrupted at once, the thread must stop within 2 seconds and
        // leave t.ended false.
        t.ended = false;
        Thread th = new Thread(new LocationTimeoutRunnable());
        th.start();
        th.interrupt();
        th.join(2000);
        assertFalse(th.isAlive() || t.ended);
    }

    @Test
    public void connectorConnectsTheClient() {
        LocationApiClient client = new LocationApiClient();
        new GoogleApiConnector(client).connect();
        assertTrue(client.connected);
    }

    @Test
    public void closedInterstitialLoadsTheNext() {
        IronSource.init(null, "key");
        IronSource.setInterstitialListener(new InterstitialReloadListener());
        // After the show, running the looper lets the listener load the next interstitial.
        IronSource.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IronSource.isInterstitialReady());
    }
}
