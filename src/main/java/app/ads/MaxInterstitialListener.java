package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * MaxAdListener del intersticial de AppLovin MAX: tras ocultarse un anuncio
 * vuelve a cargar el intersticial, sin tocar el resto de callbacks.
 */
public final class MaxInterstitialListener implements MaxAdListener {

    public final AppLovinHolder holder;

    /** Tras ocultarse un anuncio, vuelve a cargar el intersticial. */
    @Override
    public final void onAdHidden(MaxAd ad) {
        // Starts a new load on the same MaxInterstitialAd so an ad is ready for the next show.
        // holder.interstitialAd must be set when this callback fires.
        holder.interstitialAd.loadAd();
    }

    /**
     * The remaining callbacks do nothing, so a failed load is not retried here.
     */
    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    /** @param holder holder dueño del intersticial, para repetir la carga */
    public MaxInterstitialListener(AppLovinHolder holder) {
        this.holder = holder;
    }
}
