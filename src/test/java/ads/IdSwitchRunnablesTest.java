/*
 * Calls small Runnable classes directly on the test thread, each built from a target and an int
 * case number. Progress runnables run against an AdLoadingDialog on a plain Activity,
 * DispatchRunnable against a Robolectric MediaCodec, DispatchTask against a ConfigLoader and
 * ConfigApplyTask against n_2.a_2. LoadingAnimator.pulseView is checked on a TextView. finished
 * counts listener and failure calls.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.*;
import android.os.Looper;
import android.widget.TextView;
import app.callbacks.LoadCallback;
import app.config.*;
import com.applovin.exoplayer2.m.n_2;
import host.ConfigHost;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class IdSwitchRunnablesTest {
    /**
     * A fresh activity per test instance, so finish() in one test leaves the others untouched.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final int[] finished = {0};

    private AdLoadingDialog shownDialog() {
        AdLoadingDialog d = new AdLoadingDialog(activity);
        d.listener = () -> finished[0]++;
        d.show();
        return d;
    }

    @Test
    public void actionAndTaskRunnableZeroFinishTheDialog() {
        AdLoadingDialog d = shownDialog();
        // The ProgressThread is only a holder here; it is not started, and run() executes
        // synchronously.
        new ActionRunnable(new ProgressThread(d), 0).run();
        assertFalse(d.isShowing());
        d = shownDialog();
        new TaskRunnable(new ProgressThread(d), 0).run();
        assertFalse(d.isShowing());
        // Each finish calls the listener once, so two dialogs give 2.
        assertEquals(2, finished[0]);
    }

    @Test
    public void finishingActivityGetsTheListenerButNoDismiss() {
        AdLoadingDialog d = shownDialog();
        activity.finish();
        // When the activity is finishing, the listener still runs but the dismiss is skipped, so
        // the dialog stays showing.
        new ActionRunnable(new ProgressThread(d), 0).run();
        assertEquals(1, finished[0]);
        assertTrue(d.isShowing());
    }

    @Test
    public void dispatchRunnablePushesProgressAndStartsCodec() throws Exception {
        AdLoadingDialog d = shownDialog();
        d.progress = 36;
        new DispatchRunnable(new ProgressThread(d), 0).run();
        assertEquals(36, d.progressBar.getProgress());

        // A fake decoder that copies input to output. configure alone leaves it unstarted, and
        // dequeueInputBuffer returns an index only once case 1 has started it.
        ShadowMediaCodec.addDecoder("audio/test", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/test");
        codec.configure(MediaFormat.createAudioFormat("audio/test", 44100, 2), null, null, 0);
        new DispatchRunnable(codec, 1).run();
        assertTrue(codec.dequeueInputBuffer(0) >= 0);
        // Removes the fake decoder so later tests see none.
        ShadowMediaCodec.clearCodecs();
    }

    @Test
    public void dispatchTaskZeroReportsFailureAndConfigApplyForwards() throws Exception {
        ConfigHost.serve(ConfigHost.stubConfig());
        ConfigLoader loader = new ConfigLoader(activity, null, 0);
        loader.listener = new LoadCallback() {
            public void onLoaded(ArrayList c, ArrayList i) {}
            public void onFailed() { finished[0]++; }
        };
        // Case 0 ends in the loader's onFailed, counted once.
        new DispatchTask(loader, 0).run();
        assertEquals(1, finished[0]);

        n_2.a_2 target = new n_2.a_2();
        new ConfigApplyTask(1, "{}", target).run();
        assertEquals("{}", target.value);
    }

    @Test
    public void pulseViewShrinksThenRestores() {
        TextView v = new TextView(activity);
        // Scale drops to 0.98 at once and returns to 1.0 after 40 ms of looper time.
        LoadingAnimator.pulseView(v);
        assertEquals("0.98,0.98", v.getScaleX() + "," + v.getScaleY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals("1.0,1.0", v.getScaleX() + "," + v.getScaleY());
    }
}
