/*
 * Runs on the UI thread with fetched config text and, by kind, either applies it to a ConfigLoader
 * or hands the text to n_2.a_2.f. For kind 0, the appRedirect block decides between two outcomes.
 * One is leaving for UpdateActivity with the redirect URL. The other is storing every
 * AdsController value in AdPrefs and then posting an ActivityTask to the splash activity 1.5
 * seconds later. Any parse failure switches the splash screen from its loading layout to its retry
 * layout. That includes a missing key, or non-JSON text such as an exception message returned by
 * fetchConfig.
 */
package app.config;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.GARBERIA.app.telelatino.tv.Activities.SplashActivity;
import com.applovin.exoplayer2.m.n_2;

import ads.AdPrefs;

import app.callbacks.SplashListener;
import app.ui.ActivityTask;
import app.update.UpdateActivity;

import org.json.JSONObject;

public final class ConfigApplyTask implements Runnable {
    public final String json;
    /**
     * Cast by run according to kind: a ConfigLoader for 0, an n_2.a_2 for any other value.
     */
    public final Object target;
    /**
     * 0 selects config handling; every other value takes the default branch.
     */
    public final int kind;

    public final void run() {
        switch (kind) {
        case 0:
            ConfigLoader loader = (ConfigLoader) target;
            try {
            JSONObject root = new JSONObject(json);
            // Both objects are read before status is checked, so a config lacking AdsController
            // fails even when it only asks for a redirect.
            JSONObject ad = root.getJSONObject("AdsController");
            JSONObject redirect = root.getJSONObject("appRedirect");
            boolean status = redirect.getBoolean("status");
            String redirectUrl = redirect.getString("redirectURL");
            if (status) {
                Intent intent = new Intent(loader.activity.getApplicationContext(), UpdateActivity.class);
                intent.putExtra("EXTRA_UPDATE", redirectUrl);
                loader.activity.startActivity(intent);
                loader.activity.finish();
                // Zero resource ids turn off the animation between the splash screen and the
                // update screen.
                loader.activity.overridePendingTransition(0, 0);
            } else {
                AdPrefs prefs = loader.prefs;
                // Each key is copied under a renamed preference key and applied at once, so if a
                // later getString throws, the values written before it stay saved.
                String v = ad.getString("BannerNetwork");
                prefs.editor.putString("AdNetworkBanner", v);
                prefs.editor.apply();
                v = ad.getString("InterstitialNetwork");
                prefs.editor.putString("AdNetworkInterstitial", v);
                prefs.editor.apply();
                v = ad.getString("NativeNetwork");
                prefs.editor.putString("AdNetworkNative", v);
                prefs.editor.apply();
                // getInt throws unless IntervalClick holds a number or a numeric string, which
                // sends control to the retry layout.
                int v2 = ad.getInt("IntervalClick");
                prefs.editor.putInt("AdInterval", v2);
                prefs.editor.apply();
                v = ad.getString("AdMob_Banner");
                prefs.editor.putString("AdMobBanner", v);
                prefs.editor.apply();
                v = ad.getString("AdMob_InterstitialAd");
                prefs.editor.putString("AdMobInterstitial", v);
                prefs.editor.apply();
                v = ad.getString("AdMob_Native");
                prefs.editor.putString("AdMobNative", v);
                prefs.editor.apply();
                v = ad.getString("Facebook_Banner");
                prefs.editor.putString("FacebookBanner", v);
                prefs.editor.apply();
                v = ad.getString("Facebook_InterstitialAd");
                prefs.editor.putString("FacebookInterstitial", v);
                prefs.editor.apply();
                v = ad.getString("Facebook_Native");
                prefs.editor.putString("FacebookNative", v);
                prefs.editor.apply();
                v = ad.getString("Applovin_Banner");
                prefs.editor.putString("ApplovinBanner", v);
                prefs.editor.apply();
                v = ad.getString("Applovin_InterstitialAd");
                prefs.editor.putString("ApplovinInterstitial", v);
                prefs.editor.apply();
                v = ad.getString("Applovin_Native");
                prefs.editor.putString("ApplovinNative", v);
                prefs.editor.apply();
                v = ad.getString("Unity_GameID");
                prefs.editor.putString("UnityGameID", v);
                prefs.editor.apply();
                v = ad.getString("Unity_Banner");
                prefs.editor.putString("UnityBanner", v);
                prefs.editor.apply();
                v = ad.getString("Unity_InterstitialAd");
                prefs.editor.putString("UnityInterstitial", v);
                prefs.editor.apply();
                v = ad.getString("IronSourceKey");
                prefs.editor.putString("IronSourceKey", v);
                prefs.editor.apply();

                SplashListener splashListener = loader.splashListener;
                if (splashListener != null) {
                    // The listener is expected to be a SplashActivity.ConfigCallback; the cast is
                    // how the splash activity is reached.
                    SplashActivity activity = ((SplashActivity.ConfigCallback) splashListener).activity;
                    // A no-argument Handler binds to the current thread's looper, which here is
                    // the main thread because ConfigRefreshTask posts this task through
                    // runOnUiThread.
                    new Handler().postDelayed(new ActivityTask(activity, 1), 1500);
                }
            }
        } catch (Exception e) {
            SplashListener splashListener = loader.splashListener;
            if (splashListener != null) {
                SplashActivity.ConfigCallback listener = (SplashActivity.ConfigCallback) splashListener;
                // Swaps the splash screen from its loading view to its try-again view.
                listener.activity.loadingLayout.setVisibility(View.GONE);
                listener.activity.tryAgainLayout.setVisibility(View.VISIBLE);
            }
        }
            break;
        default:
            n_2.a_2.f((n_2.a_2) target, json);
            break;
        }
    }

    /**
     * Argument order differs from field order: kind comes first here.
     */
    public ConfigApplyTask(int kind, String json, Object target) {
        this.kind = kind;
        this.target = target;
        this.json = json;
    }
}
