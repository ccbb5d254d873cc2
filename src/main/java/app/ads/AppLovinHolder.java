package app.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;

import ads.AdLoadingDialog;

/**
 * Estado compartido de la integración de AppLovin MAX: la activity, el diálogo
 * de carga, el banner, el intersticial, el anuncio nativo con su cargador y las
 * views del contenedor y del placeholder. Inicializa el SDK si aún no lo está.
 */
public final class AppLovinHolder {

    /** Activity entregada por el caller. */
    public final Activity activity;

    /** Diálogo de carga mostrado antes del intersticial. */
    public final AdLoadingDialog adFlow;

    /** Banner activo en la Activity. */
    public MaxAdView adView;

    /** Intersticial activo. */
    public MaxInterstitialAd interstitialAd;

    /** Anuncio nativo activo; se destruye con {@code nativeLoader} al reemplazarlo. */
    public MaxAd loadedAd;

    /** Cargador nativo que produce el {@code loadedAd}. */
    public MaxNativeAdLoader nativeLoader;

    /** Placeholder que se muestra mientras no hay banner. */
    public RelativeLayout placeholderView;

    /** Contenedor que recibe el {@code adView} cargado. */
    public RelativeLayout bannerContainer;

    /**
     * Creates the loading dialog. The ads, the loader and the views start null and are assigned by
     * the caller and the listeners.
     */
    public AppLovinHolder(Activity activity) {
        this.activity = activity;
        this.adFlow = new AdLoadingDialog(activity);
        // Initialization runs only while the SDK is not yet initialized, so later holders skip it.
        if (!AppLovinSdk.getInstance(activity).isInitialized()) {
            // The mediation provider is set before initializeSdk is called. Both calls use the
            // application context.
            AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
            AppLovinSdk.initializeSdk(activity.getApplicationContext(), new AppLovinInitListener());
        }
    }
}
