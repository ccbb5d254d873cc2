/*
 * Opens DecryptChannelActivity with ad settings written to the "MonetizeAdPref" preferences. For
 * each ad network it checks that the banner and native slots fill, that play shows an
 * AdLoadingDialog and holds the PlayerActivity start until the dialog's progress run ends, and
 * that destroying the screen during a launch dismisses the dialog and empties the banner. open
 * writes the preferences before the activity is built. launchThrough pumps the main looper task by
 * task while the progress run works on its own thread. Static ad state is cleared before each
 * test, and leftover progress threads are joined after it before the looper is drained.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.GARBERIA.app.telelatino.tv.Activities.DecryptChannelActivity;
import com.GARBERIA.app.telelatino.tv.Activities.PlayerActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import java.util.function.BooleanSupplier;

import app.ads.AdMobHolder;
import app.ads.AppLovinHolder;
import app.ads.FacebookHolder;
import app.yacine.tv.version7.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Banner, native and interstitial of each network, and the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Controller of the activity that the last open call built; destroyDuringLaunch drives its
     * lifecycle, so it must be the screen under test.
     */
    private ActivityController<DecryptChannelActivity> screen;

    @Before
    public void resetStatics() {
        // Statics outlive a test. The interval test counts launches from zero, so a leftover count
        // would shift which tap is held.
        AdManager.interstitialCounter = 0;
        UnityAds.shownPlacement = null;
    }

    /** Lets every progress run end and post back, so none reaches the next test. */
    @After
    public void drain() throws InterruptedException {
        // Snapshot of live threads; joining each ProgressThread lets it finish and post its end to
        // the main looper before idle runs those posts.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof ProgressThread) {
                t.join();
            }
        }
        idle();
    }

    private DecryptChannelActivity open(String network, String id, int interval) {
        // Stores the interval and uses the same id as both IronSource key and Unity game id. For
        // each of Banner, Interstitial and Native it stores the chosen network under "AdNetwork"
        // plus the format, and the id under every network's key, e.g. "AdMobBanner" = "id". The
        // failure test passes an empty id.
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MonetizeAdPref", 0).edit().putInt("AdInterval", interval)
                .putString("IronSourceKey", id).putString("UnityGameID", id);
        for (String format : new String[]{"Banner", "Interstitial", "Native"}) {
            e.putString("AdNetwork" + format, network);
            for (String net : new String[]{"AdMob", "Facebook", "Applovin", "Unity"}) {
                e.putString(net + format, id);
            }
        }
        e.commit();
        // The preferences are committed above, before setup runs the activity through create,
        // start and resume.
        screen = Robolectric.buildActivity(DecryptChannelActivity.class).setup();
        return screen.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs main-looper tasks one by one until cond holds; the progress run is a real thread. */
    private static void until(BooleanSupplier cond) throws InterruptedException {
        // Deadline of 10 seconds of wall time, checked before each step, so a run that never ends
        // fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // One task at a time, so the loop stops right after cond turns true; the short sleep
            // gives the progress thread time to post.
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(2);
        }
    }

    /**
     * True when a click starts an activity at once; getNextStartedActivity consumes the intent, so
     * each call sees only starts from its own click.
     */
    private static boolean tapStartsAtOnce(DecryptChannelActivity a) {
        a.playButton.performClick();
        return shadowOf(a).getNextStartedActivity() != null;
    }

    /** Play holds the player behind the dialog's run, which ends with the player started. */
    private static void launchThrough(DecryptChannelActivity a, AdLoadingDialog d) throws InterruptedException {
        a.playButton.performClick();
        assertTrue(d.isShowing());
        // peek leaves the intent queued, so the wait below and the final get both see the same
        // start.
        assertNull(shadowOf(a).peekNextStartedActivity());
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(PlayerActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(d.isShowing());
    }

    /**
     * A nativeId of 0 skips the native checks, as the IronSource and Unity tests pass, since only
     * a banner is checked for them.
     */
    private static void assertBannerAndNative(DecryptChannelActivity a, int nativeId) {
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.adView)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.shimmerBanner).getVisibility());
        if (nativeId != 0) {
            assertEquals(View.VISIBLE, a.findViewById(nativeId).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.shimmerNative).getVisibility());
        }
    }

    /** onDestroy in the middle of the next launch's run: dialog dismissed, banner gone. */
    private void destroyDuringLaunch(DecryptChannelActivity a, AdLoadingDialog d) {
        // Runs work posted by the previous launch before the next click.
        idle();
        a.playButton.performClick();
        assertTrue(d.isShowing());
        // The destroy comes while the dialog from this click is still showing.
        screen.pause().stop().destroy();
        assertFalse(d.isShowing());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void admobFillsBannerAndTemplateShowsInterstitialAndReleasesThem() throws Exception {
        DecryptChannelActivity a = open("AdMob", "id", 1);
        AdMobHolder h = a.helper.admobHelper;
        assertBannerAndNative(a, R.id.native_view);
        // Keeps the interstitial loaded at startup; after a launch and an idle, a different
        // instance must be in place, so showing one loads the next.
        InterstitialAd first = h.interstitialAd;
        launchThrough(a, h.adFlow);
        idle();
        assertNotNull(h.interstitialAd);
        assertNotSame(first, h.interstitialAd);
        // Destroying during the second launch must also release the loaded native ad.
        destroyDuringLaunch(a, h.adFlow);
        assertTrue(h.nativeAd.destroyed);
    }

    @Test
    public void facebookFillsBannerAndNativeAndShowsInterstitial() throws Exception {
        DecryptChannelActivity a = open("FACEBOOK", "id", 1);
        FacebookHolder h = a.helper.facebookHelper;
        assertBannerAndNative(a, R.id.native_ad_layout);
        launchThrough(a, h.adFlow);
        // Right after the show the Facebook interstitial is not loaded; it is loaded again only
        // once the looper runs.
        assertFalse(h.interstitialAd.isAdLoaded());
        idle();
        assertTrue(h.interstitialAd.isAdLoaded());
    }

    @Test
    public void applovinFillsBannerAndNativeShowsInterstitialAndReleasesThem() throws Exception {
        DecryptChannelActivity a = open("AppLovin", "id", 1);
        AppLovinHolder h = a.helper.applovinHelper;
        assertBannerAndNative(a, R.id.native_ad_layout);
        launchThrough(a, h.adFlow);
        // The AppLovin interstitial is no longer ready right after it was shown.
        assertFalse(h.interstitialAd.isReady());
        destroyDuringLaunch(a, h.adFlow);
        assertTrue(h.loadedAd.destroyed);
    }

    @Test
    public void ironSourceFillsBannerShowsInterstitialAndReleasesThem() throws Exception {
        DecryptChannelActivity a = open("ironsource", "key", 1);
        assertBannerAndNative(a, 0);
        launchThrough(a, a.helper.ironSourceHelper.adFlow);
        assertFalse(IronSource.isInterstitialReady());
        destroyDuringLaunch(a, a.helper.ironSourceHelper.adFlow);
    }

    @Test
    public void unityFillsBannerShowsInterstitialAndReleasesThem() throws Exception {
        DecryptChannelActivity a = open("Unity", "placement", 1);
        assertBannerAndNative(a, 0);
        launchThrough(a, a.helper.unityHelper.loadingDialog);
        // The id passed to open doubles as the Unity placement, so the shown placement must equal
        // it.
        assertEquals("placement", UnityAds.shownPlacement);
        destroyDuringLaunch(a, a.helper.unityHelper.loadingDialog);
    }

    @Test
    public void intervalThreeHoldsEveryThirdLaunchAndZeroEveryLaunch() throws Exception {
        // Interval 3 with the counter at zero: taps one, two and four start at once, and tap three
        // is held behind the dialog.
        DecryptChannelActivity a = open("admob", "id", 3);
        assertTrue(tapStartsAtOnce(a));
        assertTrue(tapStartsAtOnce(a));
        launchThrough(a, a.helper.admobHelper.adFlow);
        assertTrue(tapStartsAtOnce(a));

        // Interval 0 holds every launch; the idle between the two runs what the first launch
        // posted before the second.
        DecryptChannelActivity b = open("admob", "id", 0);
        launchThrough(b, b.helper.admobHelper.adFlow);
        idle();
        launchThrough(b, b.helper.admobHelper.adFlow);
    }

    @Test
    public void failedLoadsShowTheBannerPlaceholderAndLaunchAtOnce() {
        // An empty id makes each banner load fail, so the shimmer placeholder stays and the banner
        // container is hidden; n labels which network failed.
        for (String n : new String[]{"admob", "facebook", "applovin", "ironSource", "unity"}) {
            DecryptChannelActivity a = open(n, "", 1);
            assertEquals(n, View.VISIBLE, a.findViewById(R.id.shimmerBanner).getVisibility());
            assertEquals(n, View.GONE, a.findViewById(R.id.adView).getVisibility());
        }
        // With nothing loaded, play starts the player at once instead of showing the dialog.
        for (String n : new String[]{"admob", "facebook", "applovin", "ironSource", "startapp"}) {
            assertTrue(n, tapStartsAtOnce(open(n, "", 1)));
        }
    }

    @Test
    public void progressRunClimbsTo108ThenCallsTheListenerAndDismisses() throws Exception {
        // A dialog built directly on the activity, with the listener counted through a one-element
        // array the lambda can change.
        AdLoadingDialog d = new AdLoadingDialog(open("none", "id", 1));
        int[] calls = {0};
        d.listener = () -> calls[0]++;
        long start = System.currentTimeMillis();
        d.showWithProgress();
        assertTrue(d.isShowing());
        until(() -> calls[0] > 0);
        // The run lasts at least 800 ms. The field ends at 108 while the bar reads 100, as
        // ProgressBar clamps to its max.
        assertTrue(System.currentTimeMillis() - start >= 800);
        assertEquals(108, d.progress);
        assertEquals(100, d.progressBar.getProgress());
        assertFalse(d.isShowing());
        // Running what remains on the looper must not call the listener a second time.
        idle();
        assertEquals(1, calls[0]);
    }
}
