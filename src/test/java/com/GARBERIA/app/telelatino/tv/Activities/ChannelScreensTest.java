/*
 * Walks the channel screens under Robolectric: details, quality, server, decrypt, player and
 * request, each built with string extras. Tests move the main looper's clock to reach timed
 * reveals and check the toast shown when no option is picked. They read the intent each button
 * starts to see which extras carry on. The key names change from screen to screen, e.g. the title
 * goes from EXTRA_TITLE to EXTRA_CONNECT_TITLE to EXTRA_CHANNEL_DECRYPT_TITLE. External links and
 * the store button are checked both with and without an app that resolves them.
 */
package com.GARBERIA.app.telelatino.tv.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import java.time.Duration;

import app.config.LoadingAnimator;
import app.yacine.tv.version7.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The details, quality, server, decrypt, player and request screens. */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {

    /**
     * Extras come as key, value pairs; setup takes the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper's clock forward, running every task due in that span.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Registers a made-up activity for intent with the shadow PackageManager, so a lookup for that
     * intent resolves.
     */
    private static void resolve(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer.app";
        info.activityInfo.name = "viewer.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(intent, info);
    }

    @Test
    public void detailsShowTheChannelAndWatchOpensQuality() {
        ChannelDetailsActivity activity = open(ChannelDetailsActivity.class, "EXTRA_TITLE", "Sport One",
                "EXTRA_TYPE", "Sports", "EXTRA_RATING", "4.5", "EXTRA_DESCRIPTION", "Live football.",
                "EXTRA_ICON", "http://127.0.0.1/icon.png", "EXTRA_FORCE_RATING", "Rated 4.5");
        assertEquals("Sport One", text(activity, R.id.channel_title));
        assertEquals("Sports", text(activity, R.id.channel_type));
        // The rating extra "4.5" is shown as "(4.5)" and set on the bar.
        assertEquals("(4.5)", text(activity, R.id.rating_count));
        assertEquals(4.5f, ((AppCompatRatingBar) activity.findViewById(R.id.ratingbar)).getRating(), 0f);
        assertEquals("Live football.", text(activity, R.id.description));

        activity.findViewById(R.id.watch_channel).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QualityActivity.class.getName(), next.getComponent().getClassName());
        // Title, icon and forced rating carry on under the EXTRA_CONNECT_ keys.
        assertEquals("Sport One", next.getStringExtra("EXTRA_CONNECT_TITLE"));
        assertEquals("http://127.0.0.1/icon.png", next.getStringExtra("EXTRA_CONNECT_ICON"));
        assertEquals("Rated 4.5", next.getStringExtra("EXTRA_CONNECT_RATING"));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void externalLinkOpensAnAppOrToastsWhenNoneResolves() {
        String link = "http://127.0.0.1/watch/sport-two";
        ChannelDetailsActivity activity = open(ChannelDetailsActivity.class, "EXTRA_OPEN_EXTERNAL", link);
        activity.findViewById(R.id.watch_channel).performClick();
        // With no app resolving the link, nothing starts and a toast says so.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());

        // Once a handler is registered, the link goes out as an ACTION_VIEW intent.
        resolve(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        activity.findViewById(R.id.watch_channel).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(link, next.getDataString());
    }

    @Test
    public void qualityHighlightsTheChosenOptionAndConnectOpensServers() {
        QualityActivity activity = open(QualityActivity.class, "EXTRA_CONNECT_TITLE", "Sport One",
                "EXTRA_CONNECT_ICON", "http://127.0.0.1/icon.png", "EXTRA_CONNECT_RATING", "Rated 4.5");
        // At first only the loading layout shows; after 5 seconds the quality options and the
        // connect button replace it.
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        assertEquals(View.GONE, activity.qualityLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.connectLayout.getVisibility());
        advance(5000);
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.qualityLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.connectLayout.getVisibility());

        activity.connectLayout.performClick();
        // Connect without a choice toasts and starts nothing.
        assertEquals("Please Select Quality.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.quality360pView.performClick();
        activity.quality720pView.performClick();
        // Only the last chosen option turns black, and the earlier pick goes back to white.
        assertEquals(Color.BLACK, activity.quality720pView.getCurrentTextColor());
        assertEquals(Color.WHITE, activity.quality360pView.getCurrentTextColor());
        assertEquals(Color.WHITE, activity.quality244pView.getCurrentTextColor());
        activity.connectLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServerActivity.class.getName(), next.getComponent().getClassName());
        // The quality label goes on as EXTRA_QUALITY, and the rating moves to
        // EXTRA_CHANNEL_RATING.
        assertEquals("720P", next.getStringExtra("EXTRA_QUALITY"));
        assertEquals("Sport One", next.getStringExtra("EXTRA_CONNECT_TITLE"));
        assertEquals("http://127.0.0.1/icon.png", next.getStringExtra("EXTRA_CONNECT_ICON"));
        assertEquals("Rated 4.5", next.getStringExtra("EXTRA_CHANNEL_RATING"));
    }

    @Test
    public void serverStartOpensDecryptWithTheChoice() {
        ServerActivity activity = open(ServerActivity.class, "EXTRA_CONNECT_TITLE", "Sport One",
                "EXTRA_CONNECT_ICON", "http://127.0.0.1/icon.png", "EXTRA_QUALITY", "720P", "EXTRA_CHANNEL_RATING", "Rated 4.5");
        // The quality passed in is shown before the 5-second reveal.
        assertEquals("720P", text(activity, R.id.channel_quality));
        advance(5000);
        assertEquals(View.VISIBLE, activity.serverLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.startStreamLayout.getVisibility());

        activity.startStreamLayout.performClick();
        // Start without a server toasts and starts nothing.
        assertEquals("Please Select Server.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.server2View.performClick();
        activity.startStreamLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DecryptChannelActivity.class.getName(), next.getComponent().getClassName());
        // The chosen server goes on by its label, "server 2", along with the rest under the
        // EXTRA_DECRYPT_ and EXTRA_CHANNEL_DECRYPT_ keys.
        assertEquals("server 2", next.getStringExtra("EXTRA_DECRYPT_SERVER"));
        assertEquals("720P", next.getStringExtra("EXTRA_DECRYPT_QUALITY"));
        assertEquals("Sport One", next.getStringExtra("EXTRA_CHANNEL_DECRYPT_TITLE"));
        assertEquals("http://127.0.0.1/icon.png", next.getStringExtra("EXTRA_CHANNEL_DECRYPT_ICON"));
        assertEquals("Rated 4.5", next.getStringExtra("EXTRA_CHANNEL_DECRYPT_RATING"));
    }

    @Test
    public void decryptShowsEachStepThenPlayOpensThePlayer() {
        DecryptChannelActivity activity = open(DecryptChannelActivity.class, "EXTRA_CHANNEL_DECRYPT_TITLE", "Sport One",
                "EXTRA_DECRYPT_SERVER", "server 2", "EXTRA_CHANNEL_DECRYPT_RATING", "Rated 4.5");
        assertEquals("server 2", text(activity, R.id.channel_server));
        // There are 22 messages, one every 500 ms: at step i the text is loadingMessages[i], and
        // play appears only at the last, i = 21, after 10.5 seconds.
        for (int i = 0; i < 22; i++) {
            assertEquals(LoadingAnimator.loadingMessages[i], activity.taskText.getText().toString());
            assertEquals(i < 21 ? View.INVISIBLE : View.VISIBLE, activity.playButton.getVisibility());
            advance(500);
        }
        activity.playButton.performClick();
        // The click starts the player at once, carrying the rating as EXTRA_PLAYER_RATING.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Rated 4.5", next.getStringExtra("EXTRA_PLAYER_RATING"));
    }

    @Test
    public void playerWarnsAfterFiveSecondsAndOpensTheRequest() {
        PlayerActivity activity = open(PlayerActivity.class, "EXTRA_PLAYER_RATING", "Rated 4.5");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avLoading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.warning).getVisibility());
        // After 5 seconds the loading view gives way to the warning.
        advance(5000);
        assertEquals(View.GONE, activity.findViewById(R.id.avLoading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.warning).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avWarning).getVisibility());

        activity.findViewById(R.id.activeChannel).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Rated 4.5", next.getStringExtra("EXTRA_REQUEST_RATING"));
    }

    @Test
    public void requestShowsTheRatingAndRateOpensTheStore() {
        RequestActivity activity = open(RequestActivity.class, "EXTRA_REQUEST_RATING", "Rated 4.5");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.forceRating).getVisibility());
        assertEquals("Rated 4.5", text(activity, R.id.forceRating));
        // Rate first targets the store app through the market scheme, bound to the
        // com.android.vending package.
        activity.findViewById(R.id.rating).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=app.yacine.tv.version7", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());

        // Back home starts CategoryActivity and finishes this screen.
        activity.findViewById(R.id.backHome).performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestHidesAnEmptyOrMissingRating() {
        // An empty rating and a missing extra both hide the label.
        assertEquals(View.GONE, open(RequestActivity.class, "EXTRA_REQUEST_RATING", "").findViewById(R.id.forceRating).getVisibility());
        assertEquals(View.GONE, open(RequestActivity.class).findViewById(R.id.forceRating).getVisibility());
    }

    @Test
    public void rateFallsBackToTheWebStoreOrToasts() {
        // checkActivities(true) makes a start with no matching activity throw, so the market
        // intent fails. With the web store address unresolved too, the toast appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RequestActivity activity = open(RequestActivity.class);
        activity.findViewById(R.id.rating).performClick();
        assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());

        String web = "https://play.google.com/store/apps/details?id=app.yacine.tv.version7";
        // Once the web store address resolves, the second click falls back to it.
        resolve(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
        activity.findViewById(R.id.rating).performClick();
        assertEquals(web, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
