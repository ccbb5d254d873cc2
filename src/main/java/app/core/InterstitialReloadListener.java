/*
 * An IronSource interstitial listener whose only action is to start loading a new interstitial
 * each time one is closed. Every other callback is empty.
 */
package app.core;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class InterstitialReloadListener implements InterstitialListener {
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onInterstitialAdReady() {

    }
}
