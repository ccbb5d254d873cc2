/*
 * These tests drive the app's splash, update, category and channel-list screens under Robolectric
 * against the local config server in ConfigHost. Each test sets the server's answer with
 * ConfigHost.serve, builds an activity, and then calls ConfigHost.await. That call advances the
 * main looper 100 ms per round until the expected view state appears, or fails after 10 s of real
 * time. The checks cover three things: what the splash writes to shared preferences, which
 * activity is started next and with which extras, and how the loading, failed and try-again views
 * swap. The SIM country, set through the TelephonyManager shadow, decides which category list is
 * shown.
 */
package com.GARBERIA.app.telelatino.tv.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.update.UpdateActivity;
import app.yacine.tv.version7.R;
import host.ConfigHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash, update, category and channel screens, fed by ConfigHost. */
@RunWith(RobolectricTestRunner.class)
public class ConfigScreensTest {

    /**
     * This is the preferences file the splash fills from the config; the tests count and read its
     * entries here.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MonetizeAdPref", Context.MODE_PRIVATE);
    }

    /**
     * Sets the country the shadowed TelephonyManager reports, which the category and channel
     * screens consult when picking a list.
     */
    private static void simCountry(String iso) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso(iso);
    }

    /**
     * getChildAt indexes only the rows currently laid out, so this works here because every test's
     * list is short enough for all its rows to be attached.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void splashStoresTheAdSettingsThenOpensCategories() throws Exception {
        ConfigHost.serve(ConfigHost.stubConfig());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The presence of this key is the signal that the splash has written its settings; the
        // size and value checks below run after it.
        ConfigHost.await(() -> prefs().contains("IronSourceKey"));
        assertEquals(17, prefs().getAll().size());
        assertEquals("admob", prefs().getString("AdNetworkBanner", null));
        assertEquals(3, prefs().getInt("AdInterval", 0));
        // Right after the settings are stored, nothing has been started yet, because the switch to
        // the categories is posted with a delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Idling a further 1500 ms of looper time lets that delayed start run, after which the
        // splash finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(CategoryActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void badConfigShowsTryAgainAndReconnectLoadsAgain() throws Exception {
        // A body that is not JSON makes the splash hide its loading layout and show try-again.
        ConfigHost.serve("not a config");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ConfigHost.await(() -> splash.tryAgainLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.loadingLayout.getVisibility());

        // The valid config must be served before the click, because the click starts a new load at
        // once.
        ConfigHost.serve(ConfigHost.stubConfig());
        splash.findViewById(R.id.reconnect).performClick();
        // Both visibilities flip inside the click handler, before any looper time passes.
        assertEquals(View.VISIBLE, splash.loadingLayout.getVisibility());
        assertEquals(View.GONE, splash.tryAgainLayout.getVisibility());
        ConfigHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The retry stores the same 17 entries as a first successful load.
        assertEquals(17, prefs().getAll().size());
    }

    @Test
    public void appRedirectOpensUpdateAndStoresNothing() throws Exception {
        JSONObject config = new JSONObject(ConfigHost.stubConfig());
        // Only the redirect block of the parsed stub config is changed; everything else stays as
        // served in the other tests.
        config.getJSONObject("appRedirect").put("status", true).put("redirectURL", "market://details?id=new.app");
        ConfigHost.serve(config.toString());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ConfigHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent update = shadowOf(splash).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("market://details?id=new.app", update.getStringExtra("EXTRA_UPDATE"));
        // On the redirect path no preference is written; the set is empty because Robolectric
        // gives each test a fresh application.
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateButtonOpensTheUpdateLink() {
        // UpdateActivity takes its link from EXTRA_UPDATE, and its button passes that link on
        // unchanged as the data of an ACTION_VIEW intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .putExtra("EXTRA_UPDATE", "market://details?id=new.app");
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        update.findViewById(R.id.update).performClick();
        Intent view = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=new.app", view.getDataString());
    }

    @Test
    public void categoriesShowAfterThreeSecondsAndOpenTheirChannels() throws Exception {
        // The three SIM tests together fix which list appears: with "us" or "" Sports comes first,
        // while "FR" gives Movies then Kids.
        simCountry("us");
        ConfigHost.serve(ConfigHost.stubConfig());
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // The loading view is up right after setup, before the list is shown 3 s after its data
        // arrive.
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        ConfigHost.await(() -> activity.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // With "us" the list has two categories: Sports at row 0 and News at row 1.
        assertEquals(2, activity.categoryStore.getItemCount());
        assertEquals("Sports", rowText(activity.recyclerView, 0, R.id.name));

        // Clicking row 1 opens the channel list for News, passing the category name and its
        // preview image as extras.
        activity.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("News", next.getStringExtra("EXTRA_CHANNEL"));
        assertEquals("http://127.0.0.1/previews/news.png", next.getStringExtra("EXTRA_PREVIEW"));
    }

    @Test
    public void simCountryInBlockCountryGivesTheBlackList() throws Exception {
        simCountry("FR");
        ConfigHost.serve(ConfigHost.stubConfig());
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        ConfigHost.await(() -> activity.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("Movies", rowText(activity.recyclerView, 0, R.id.name));
        assertEquals("Kids", rowText(activity.recyclerView, 1, R.id.name));
    }

    @Test
    public void noSimCountryGivesTheWhiteList() throws Exception {
        simCountry("");
        ConfigHost.serve(ConfigHost.stubConfig());
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        ConfigHost.await(() -> activity.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("Sports", rowText(activity.recyclerView, 0, R.id.name));
    }

    @Test
    public void failedCategoryLoadShowsFailedViewAndTryAgainReloads() throws Exception {
        // With a null body the server answers 404, which the category screen treats as a failed
        // load.
        ConfigHost.serve(null);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        ConfigHost.await(() -> activity.failedView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        ConfigHost.serve(ConfigHost.stubConfig());
        // The click hides the failed view at once, and the reload then reads the config served
        // just before.
        activity.findViewById(R.id.tryAgain).performClick();
        assertEquals(View.GONE, activity.failedView.getVisibility());
        ConfigHost.await(() -> activity.recyclerView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void channelsOfTheCategoryOpenTheirDetails() throws Exception {
        simCountry("us");
        ConfigHost.serve(ConfigHost.stubConfig());
        // The category's preview passed in here later comes back as EXTRA_COVER, while EXTRA_ICON
        // comes from the channel itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelListActivity.class)
                .putExtra("EXTRA_CHANNEL", "Sports").putExtra("EXTRA_PREVIEW", "http://127.0.0.1/previews/sports.png");
        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();
        ConfigHost.await(() -> activity.recyclerView.getVisibility() == View.VISIBLE);
        // Sports holds two channels; row 1 is Sport Two.
        assertEquals(2, activity.channelStore.getItemCount());
        assertEquals("Sport Two", rowText(activity.recyclerView, 1, R.id.title));

        activity.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/previews/sport-two.png", next.getStringExtra("EXTRA_ICON"));
        assertEquals("http://127.0.0.1/previews/sports.png", next.getStringExtra("EXTRA_COVER"));
        assertEquals("Sport Two", next.getStringExtra("EXTRA_TITLE"));
        assertEquals("Sports", next.getStringExtra("EXTRA_TYPE"));
        assertEquals("3.5", next.getStringExtra("EXTRA_RATING"));
        assertEquals("Motor racing.", next.getStringExtra("EXTRA_DESCRIPTION"));
        // The forced rating text and the external watch link are handed to the details screen as
        // given by the config.
        assertEquals("Rated 3.5 by our viewers", next.getStringExtra("EXTRA_FORCE_RATING"));
        assertEquals("http://127.0.0.1/watch/sport-two", next.getStringExtra("EXTRA_OPEN_EXTERNAL"));
    }

    @Test
    public void unknownCategoryShowsFailedViewAndBackFinishes() throws Exception {
        ConfigHost.serve(ConfigHost.stubConfig());
        // A category name that matches nothing in the config makes the screen show its failed
        // view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelListActivity.class)
                .putExtra("EXTRA_CHANNEL", "Nowhere");
        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();
        ConfigHost.await(() -> activity.failedView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // The back control finishes the activity instead of retrying.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
