package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * {@link InterstitialAdListener} del intersticial de Audience Network: el único
 * callback que actúa es el de descarte, que vuelve a cargar el intersticial.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final FacebookHolder holder;

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Each dismissal starts a new load on the same InterstitialAd, so one is ready for the
        // next show.
        holder.interstitialAd.loadAd();
    }

    /**
     * The remaining callbacks do nothing, so a load error is not retried here.
     */
    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError error) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    /** @param holder holder dueño del intersticial, para repetir la carga */
    public FacebookInterstitialListener(FacebookHolder holder) {
        this.holder = holder;
    }
}
