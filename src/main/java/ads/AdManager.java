/*
 * Picks one ad network per format (banner, interstitial, native) from saved preferences and drives
 * that network's holder object to load, show or destroy ads. A typical branch reads the matching
 * ad unit id from preferences, stores the ad object on the holder and attaches a listener built
 * from that holder, so results flow back through it. Interstitials go through the holder's
 * AdLoadingDialog: showing it starts the progress fill, and a callback built with the target
 * intent is attached afterwards and runs when filling ends. How often interstitials are tried is
 * throttled by a counter shared across instances.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.yacine.tv.version7.R;

import app.core.InterstitialReloadListener;

import com.GARBERIA.app.telelatino.tv.AdManager.NativeTemplates.TemplateView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import app.ads.NativeTemplateAdListener;
import app.ads.MaxBannerListener;
import app.ads.MaxInterstitialListener;
import app.ads.MaxNativeListener;
import app.ads.MaxIntentCallback;
import app.ads.AppLovinHolder;
import app.ads.InterstitialLoadCallback;
import app.ads.NativeAdLoadedListener;
import app.ads.AdMobIntentCallback;
import app.ads.AdMobHolder;
import app.ads.AdMobBannerListener;
import app.ads.FacebookBannerListener;
import app.ads.FacebookInterstitialListener;
import app.ads.FacebookNativeListener;
import app.ads.FacebookIntentCallback;
import app.ads.FacebookHolder;
import app.ads.IronSourceBannerListener;
import app.ads.IronSourceIntentCallback;
import app.ads.IronSourceHolder;
import app.ads.UnityHelper;
import app.ads.UnityLoadListener;
import app.ads.UnityIntentCallback;

public final class AdManager {

    /**
     * Static, so the count is shared by all AdManager instances in the process; only
     * showInterstitialOrLaunch changes it.
     */
    public static int interstitialCounter = 0;
    public final Activity activity;
    public final AdPrefs prefs;
    /**
     * Read once at construction with default 1, meaning an interstitial attempt on every launch; 0
     * also means every launch.
     */
    public final int adInterval;

    public AdMobHolder admobHelper;
    public FacebookHolder facebookHelper;
    public AppLovinHolder applovinHelper;
    public IronSourceHolder ironSourceHelper;
    public UnityHelper unityHelper;

    
    /**
     * All five holders are created for the same activity whichever networks are configured; the
     * ironSource and Unity holders also get their app keys from preferences here.
     */
    public AdManager(Activity activity) {
        this.activity = activity;
        this.prefs  = new AdPrefs(activity.getApplicationContext());
        this.adInterval = prefs.preferences.getInt("AdInterval", 1);
        
        admobHelper = new AdMobHolder(activity);
        facebookHelper = new FacebookHolder(activity);
        applovinHelper = new AppLovinHolder(activity);
        ironSourceHelper = new IronSourceHolder(activity, prefs.preferences.getString("IronSourceKey", "0"));
        unityHelper = new UnityHelper(activity, prefs.preferences.getString("UnityGameID", "0"));
    }

    // Loads the banner ad of the configured network.
    public final void loadBanner(){
        // Only one branch runs: AdNetworkBanner is compared case-insensitively with each name, so
        // "AdMob" also selects admob, and an unset value ("0") or unknown name loads no banner.
        if(isBannerNetwork("admob")){
            String adUnitId = prefs.preferences.getString("AdMobBanner", "0");
            // The container and shimmer placeholder are stored on the holder that the listener
            // below is created from.
            admobHelper.bannerContainer = (RelativeLayout) admobHelper.activity.findViewById(R.id.adView);
            admobHelper.placeholderView = (RelativeLayout) admobHelper.activity.findViewById(R.id.shimmerBanner);
            AdView view = new AdView(admobHelper.activity.getApplicationContext());
            admobHelper.adView = view;
            // Adaptive banner as wide as the screen in dp
            Display display = admobHelper.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Converts the screen width from pixels to dp, truncating: 1080 px at density 2.625
            // gives 411 dp, the width passed to the adaptive anchored size.
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(admobHelper.activity.getApplicationContext(), adWidth));
            admobHelper.adView.setAdUnitId(adUnitId);
            admobHelper.adView.loadAd(AdMobHolder.buildAdRequest());
            admobHelper.adView.setAdListener(new AdMobBannerListener(admobHelper));
        }
        else if(isBannerNetwork("facebook")){
            String placementId = prefs.preferences.getString("FacebookBanner", "0");
            facebookHelper.bannerContainer = (RelativeLayout) facebookHelper.activity.findViewById(R.id.adView);
            facebookHelper.placeholderView = (RelativeLayout) facebookHelper.activity.findViewById(R.id.shimmerBanner);
            com.facebook.ads.AdView view = new com.facebook.ads.AdView(facebookHelper.activity.getApplicationContext(), placementId,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            facebookHelper.adView = view;
            // The listener travels in the load config, so it is attached in the same call that
            // starts loading.
            view.loadAd(view.buildLoadAdConfig().withAdListener(new FacebookBannerListener(facebookHelper)).build());
        }
        else if(isBannerNetwork("applovin")){
            String adUnitId = prefs.preferences.getString("ApplovinBanner", "0");
            applovinHelper.bannerContainer = (RelativeLayout) applovinHelper.activity.findViewById(R.id.adView);
            applovinHelper.placeholderView = (RelativeLayout) applovinHelper.activity.findViewById(R.id.shimmerBanner);
            // MaxAdView takes the activity itself, not the application context used for the AdMob
            // and Facebook views.
            applovinHelper.adView = new MaxAdView(adUnitId, applovinHelper.activity);
            applovinHelper.adView.setListener(new MaxBannerListener(applovinHelper));
            applovinHelper.adView.loadAd();
        }
        else if(isBannerNetwork("ironSource")){
            // Any exception from the ironSource calls is swallowed, leaving no banner and no error
            // report.
            try {
                ironSourceHelper.bannerContainer = (RelativeLayout) ironSourceHelper.activity.findViewById(R.id.adView);
                ironSourceHelper.placeholderView = (RelativeLayout) ironSourceHelper.activity.findViewById(R.id.shimmerBanner);
                ironSourceHelper.bannerLayout = IronSource.createBanner(ironSourceHelper.activity, ISBannerSize.BANNER);
                ironSourceHelper.bannerLayout.setBannerListener(new IronSourceBannerListener(ironSourceHelper));
                IronSource.loadBanner(ironSourceHelper.bannerLayout);
            }
            catch (Exception e){
            }
        }
        else if(isBannerNetwork("unity")){
            // Unity banner setup is left entirely to UnityHelper.loadBanner with the configured
            // placement id.
            unityHelper.loadBanner(prefs.preferences.getString("UnityBanner", "0"));
        }
    }

    // Loads the interstitial ad of the configured network.
    public final void loadInterstitial() {
        // As with banners, AdNetworkInterstitial selects one branch case-insensitively, and an
        // unmatched value loads nothing.
        if(isInterstitialNetwork("admob")){
            String adUnitId = prefs.preferences.getString("AdMobInterstitial", "0");
            // Loading is asynchronous; the result arrives in InterstitialLoadCallback, which is
            // given the holder and the unit id.
            InterstitialAd.load(admobHelper.activity.getApplicationContext(), adUnitId, AdMobHolder.buildAdRequest(),
                    new InterstitialLoadCallback(admobHelper, adUnitId));
        }
        else if(isInterstitialNetwork("facebook")){
            String placementId = prefs.preferences.getString("FacebookInterstitial", "0");
            com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(facebookHelper.activity.getApplicationContext(),
                    placementId);
            // Stored on the holder before loading starts, so launchWithInterstitial can later ask
            // it isAdLoaded.
            facebookHelper.interstitialAd = ad;
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(facebookHelper)).build());
        }
        else if(isInterstitialNetwork("applovin")){
            String adUnitId = prefs.preferences.getString("ApplovinInterstitial", "0");
            // Each call replaces the holder's MaxInterstitialAd with a new one;
            // launchWithInterstitial later checks isReady on it.
            applovinHelper.interstitialAd = new MaxInterstitialAd(adUnitId, applovinHelper.activity);
            applovinHelper.interstitialAd.setListener(new MaxInterstitialListener(applovinHelper));
            applovinHelper.interstitialAd.loadAd();
        }
        else if(isInterstitialNetwork("ironSource")){
            try {
                // The ironSource interstitial lives inside the SDK, so nothing is stored on the
                // holder; readiness is later asked of IronSource directly.
                IronSource.loadInterstitial();
                IronSource.setInterstitialListener(new InterstitialReloadListener());
            }
            catch (Exception e){
            }
        }
        else if(isInterstitialNetwork("unity")){
            String placementId = prefs.preferences.getString("UnityInterstitial", "0");
            // Unity loads by placement id alone; the listener receives the Unity helper.
            UnityAds.load(placementId, new UnityLoadListener(unityHelper));
        }
    }

    // Loads the native ad of the configured network.
    public final void loadNative() {
        // Native selection follows AdNetworkNative the same way; the ironSource and Unity branches
        // do nothing.
        if(isNativeNetwork("admob")){
            String adUnitId = prefs.preferences.getString("AdMobNative", "0");
            RelativeLayout shimmer = (RelativeLayout) admobHelper.activity.findViewById(R.id.shimmerNative);
            TemplateView templateView = (TemplateView) admobHelper.activity.findViewById(R.id.native_view);
            // Before each load the shimmer placeholder is shown and the ad view hidden; the
            // listeners are handed both views.
            shimmer.setVisibility(View.VISIBLE);
            templateView.setVisibility(View.GONE);
            new AdLoader.Builder(admobHelper.activity.getApplicationContext(), adUnitId)
                    .forNativeAd(new NativeAdLoadedListener(admobHelper, templateView, shimmer))
                    .withAdListener(new NativeTemplateAdListener(templateView, shimmer))
                    .withNativeAdOptions(new NativeAdOptions.Builder().setRequestCustomMuteThisAd(true)
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                    .build().loadAd(AdMobHolder.buildAdRequest());
        }
        else if(isNativeNetwork("facebook")){
            String placementId = prefs.preferences.getString("FacebookNative", "0");
            RelativeLayout shimmer = (RelativeLayout) facebookHelper.activity.findViewById(R.id.shimmerNative);
            FrameLayout nativeLayout = (FrameLayout) facebookHelper.activity.findViewById(R.id.native_ad_layout);
            shimmer.setVisibility(View.VISIBLE);
            nativeLayout.setVisibility(View.GONE);
            NativeAd ad = new NativeAd(facebookHelper.activity.getApplicationContext(), placementId);
            facebookHelper.nativeAd = ad;
            // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of loading.
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookNativeListener(facebookHelper, shimmer, nativeLayout))
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        }
        else if(isNativeNetwork("applovin")){
            String adUnitId = prefs.preferences.getString("ApplovinNative", "0");
            RelativeLayout shimmer = (RelativeLayout) applovinHelper.activity.findViewById(R.id.shimmerNative);
            FrameLayout nativeLayout = (FrameLayout) applovinHelper.activity.findViewById(R.id.native_ad_layout);
            shimmer.setVisibility(View.VISIBLE);
            nativeLayout.setVisibility(View.GONE);
            // The loader is kept on the holder because destroyNative later hands the loaded ad
            // back to it.
            applovinHelper.nativeLoader = new MaxNativeAdLoader(adUnitId, applovinHelper.activity.getApplicationContext());
            applovinHelper.nativeLoader.setNativeAdListener(new MaxNativeListener(applovinHelper, nativeLayout, shimmer));
            applovinHelper.nativeLoader.loadAd();
        }
        else if(isNativeNetwork("ironSource")){
            // No native ad is loaded for ironSource.
        }
        else if(isNativeNetwork("unity")){
            // No native ad is loaded for Unity.
        }
    }

    /**
     * Re-reads the preference on every call, so a changed setting takes effect without a new
     * AdManager, unlike adInterval which is fixed at construction.
     */
    public final boolean isBannerNetwork(String network){
        return prefs.preferences.getString("AdNetworkBanner", "0").equalsIgnoreCase(network);
    }

    public final boolean isInterstitialNetwork(String network){
        return prefs.preferences.getString("AdNetworkInterstitial", "0").equalsIgnoreCase(network);
    }

    public final boolean isNativeNetwork(String network){
        return prefs.preferences.getString("AdNetworkNative", "0").equalsIgnoreCase(network);
    }

    //Method to destroy banner ads
    public final void destroyBanner(){
        // Branches cover admob, applovin, ironSource and unity; each null-checks the holder and
        // its banner object, so calling before loadBanner does nothing.
        if(isBannerNetwork("admob")){
            if(admobHelper != null && admobHelper.adView != null){
                admobHelper.adView.destroy();
            }
        }
        else if(isBannerNetwork("applovin")){
            if(applovinHelper !=null && applovinHelper.adView != null){
                applovinHelper.adView.destroy();
            }
        }
        else if(isBannerNetwork("ironSource")){
            if(ironSourceHelper !=null && ironSourceHelper.bannerLayout != null){
                IronSource.destroyBanner(ironSourceHelper.bannerLayout);
            }
        }
        else if(isBannerNetwork("unity")){
            if(unityHelper !=null && unityHelper.bannerView != null){
                unityHelper.bannerView.destroy();
            }
        }
    }

    // Method to hide ad dialogue with the correct network
    public final void dismissInterstitialDialog(){
        // Closes the selected network's loading dialog only while it is showing.
        if (isInterstitialNetwork("admob")){
            if(admobHelper!=null && admobHelper.adFlow.isShowing()){
                admobHelper.adFlow.dismiss();
            }
        }
        else if(isInterstitialNetwork("applovin")){
            if(applovinHelper!=null && applovinHelper.adFlow!=null && applovinHelper.adFlow.isShowing()){
                applovinHelper.adFlow.dismiss();
            }
        }
        else if(isInterstitialNetwork("ironSource")){
            if(ironSourceHelper!=null && ironSourceHelper.adFlow!=null && ironSourceHelper.adFlow.isShowing()){
                ironSourceHelper.adFlow.dismiss();
            }
        }
        else if(isInterstitialNetwork("unity")){
            if(unityHelper!=null && unityHelper.loadingDialog!=null && unityHelper.loadingDialog.isShowing()){
                unityHelper.loadingDialog.dismiss();
            }
        }
    }

    //Method to destroy native ad with the correct network
    public final void destroyNative(){
        // Only admob and applovin natives are released; applovin's ad is destroyed through the
        // loader that produced it.
        if(isNativeNetwork("admob")){
            if(admobHelper!=null && admobHelper.nativeAd!=null){
                admobHelper.nativeAd.destroy();
            }
        }
        else if(isNativeNetwork("applovin")){
            if(applovinHelper!=null && applovinHelper.loadedAd!=null){
                applovinHelper.nativeLoader.destroy(applovinHelper.loadedAd);
            }
        }
    }

    // Show interstitial ad based on the interval to launch the activity
    public final void showInterstitialOrLaunch(Intent intent) {
        // With adInterval 3, calls one and two start the intent directly; call three makes the
        // counter 3, 3 % 3 == 0, so it resets to 0 and goes through launchWithInterstitial. An
        // interval of 0 skips the counter, which also avoids a modulo by zero.
        if(adInterval != 0){
            interstitialCounter++;
            if(interstitialCounter % adInterval == 0) {
                interstitialCounter = 0;
                launchWithInterstitial(intent);
                return;
            }

            // Off-interval call: launch with no ad.
            activity.startActivity(intent);
        }
        else{
            launchWithInterstitial(intent);
        }
    }

    //Method for launching interstitial ads with the correct network
    public final void launchWithInterstitial(Intent intent){
        // In each network branch the dialog is shown only if the ad reports ready; otherwise the
        // intent starts at once, so navigation does not wait for a missing ad.
        if(isInterstitialNetwork("admob")){
            if(admobHelper.interstitialAd != null){
                // The callback is assigned just after showWithProgress starts the fill; it is read
                // only when the roughly 900 ms fill ends, so the later assignment still takes
                // effect.
                admobHelper.adFlow.showWithProgress();
                admobHelper.adFlow.listener = new AdMobIntentCallback(admobHelper, intent);
            }
            else{
                admobHelper.activity.startActivity(intent);
            }

        }
        else if(isInterstitialNetwork("facebook")){
            if(facebookHelper.interstitialAd != null && facebookHelper.interstitialAd.isAdLoaded()){
                facebookHelper.adFlow.showWithProgress();
                facebookHelper.adFlow.listener = new FacebookIntentCallback(facebookHelper, intent);
            }
            else{
                facebookHelper.activity.startActivity(intent);
            }
        }
        else if(isInterstitialNetwork("applovin")){
            if(applovinHelper.interstitialAd != null && applovinHelper.interstitialAd.isReady()){
                applovinHelper.adFlow.showWithProgress();
                applovinHelper.adFlow.listener = new MaxIntentCallback(applovinHelper, intent);
            }
            else{
                applovinHelper.activity.startActivity(intent);
            }
        }
        else if(isInterstitialNetwork("ironSource")){
            try {
                if(IronSource.isInterstitialReady()){
                    ironSourceHelper.adFlow.showWithProgress();
                    ironSourceHelper.adFlow.listener = new IronSourceIntentCallback(ironSourceHelper, intent);
                }
                else{
                    ironSourceHelper.activity.startActivity(intent);
                }
            }
            catch (Exception e){
            }
        }
        else if(isInterstitialNetwork("unity")){
            // Unity has no readiness check here: the dialog is always shown, and the callback
            // receives the placement id.
            String placementId = prefs.preferences.getString("UnityInterstitial", "0");
            try {
                unityHelper.loadingDialog.showWithProgress();
                unityHelper.loadingDialog.listener = new UnityIntentCallback(unityHelper, intent, placementId);
            }
            catch (Exception e){
            }
        }
        else{
            // An unset or unknown interstitial network still launches the intent, with no ad.
            activity.startActivity(intent);
        }
    }

}
