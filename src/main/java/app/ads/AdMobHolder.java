package app.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdLoadingDialog;

/**
 * Estado compartido de la integración de AdMob: la activity, el diálogo de
 * carga, el banner, el intersticial, el anuncio nativo y las views del
 * contenedor y del placeholder.
 */
public final class AdMobHolder {

    /** Activity entregada por el caller. */
    public final Activity activity;

    /** Diálogo de carga mostrado antes del intersticial. */
    public final AdLoadingDialog adFlow;

    /** Banner activo en la Activity. */
    public AdView adView;

    /** Intersticial activo; {@code null} cuando no hay uno cargado. */
    public InterstitialAd interstitialAd;

    /** Anuncio nativo activo; se destruye al reemplazarlo. */
    public NativeAd nativeAd;

    /** Placeholder que se muestra mientras no hay banner. */
    public RelativeLayout placeholderView;

    /** Contenedor que recibe el {@code adView} cargado. */
    public RelativeLayout bannerContainer;

    /**
     * Creates the loading dialog for this activity. The ads and views start null and are assigned
     * by the caller and the listeners.
     */
    public AdMobHolder(Activity activity) {
        this.activity = activity;
        this.adFlow = new AdLoadingDialog(activity);
    }

    /**
     * Construye la {@code AdRequest} por defecto, fijando antes la clasificación
     * máxima de contenido en la configuración global del SDK.
     *
     * @return nueva {@code AdRequest} lista para solicitar un anuncio.
     */
    public static AdRequest buildAdRequest() {
        // Starts from the current global configuration, so other settings are kept; only the
        // maximum content rating is overwritten.
        RequestConfiguration.Builder requestConfig = MobileAds.getRequestConfiguration().toBuilder();
        requestConfig.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA);
        RequestConfiguration configuration = requestConfig.build();
        // This setting is process-wide and applies to every later request, not just this one.
        // Repeating it on every call always leaves the same value.
        MobileAds.setRequestConfiguration(configuration);
        // The request itself carries no extra parameters.
        return new AdRequest.Builder().build();
    }
}
