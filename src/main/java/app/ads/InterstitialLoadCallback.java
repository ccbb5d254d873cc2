package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Callback de carga del intersticial de AdMob: en error libera el anuncio; al
 * cargar guarda la instancia y asigna el ciclo de vida que vuelve a cargar al
 * cerrarse.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdMobHolder holder;
    public final String adUnitId;

    /**
     * Stores the loaded ad and attaches the content callback that, on dismissal, clears it and
     * reloads with this same ad unit id.
     */
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        holder.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }

    /** En caso de error al cargar, libera la referencia. */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Leaves the holder without an interstitial; no retry is scheduled from this callback.
        holder.interstitialAd = null;
    }

    /** @param holder holder dueño del intersticial
     *  @param adUnitId id de la unidad de anuncios, reutilizado al recargar */
    public InterstitialLoadCallback(AdMobHolder holder, String adUnitId) {
        this.holder = holder;
        this.adUnitId = adUnitId;
    }
}
