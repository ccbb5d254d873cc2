package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * FullScreenContentCallback del intersticial de AdMob: cuando se cierra vuelve
 * a cargar el siguiente anuncio, y al fallar su muestra libera la referencia.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback loader;

    /** Al cerrarse, libera el anuncio y pide el siguiente. */
    @Override
    public final void onAdDismissedFullScreenContent() {
        AdMobHolder holder = loader.holder;
        // The reference is cleared before reloading, so the holder never points at an ad that has
        // already been shown.
        holder.interstitialAd = null;
        // The next load reuses the same holder and ad unit id, so each dismissal starts the
        // following load cycle.
        InterstitialAd.load(holder.activity.getApplicationContext(),
                loader.adUnitId, AdMobHolder.buildAdRequest(),
                new InterstitialLoadCallback(holder, loader.adUnitId));
    }

    /** Si falla la muestra, libera la referencia. */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show only drops the ad; no new load is requested here.
        loader.holder.interstitialAd = null;
    }

    /** @param loader callback de carga propietario de este ciclo de vida */
    public InterstitialContentCallback(InterstitialLoadCallback loader) {
        this.loader = loader;
    }
}
