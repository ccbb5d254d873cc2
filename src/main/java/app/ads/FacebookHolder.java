package app.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import ads.AdLoadingDialog;

/**
 * Estado compartido de la integración de Audience Network: la activity, el
 * diálogo de carga, el banner, el intersticial, el anuncio nativo y las views
 * del contenedor y del placeholder. Inicializa el SDK si aún no lo está.
 */
public final class FacebookHolder {

    /** Activity entregada por el caller. */
    public final Activity activity;

    /** Diálogo de carga mostrado antes del intersticial. */
    public final AdLoadingDialog adFlow;

    /** Banner activo en la Activity. */
    public AdView adView;

    /** Intersticial activo. */
    public InterstitialAd interstitialAd;

    /** Anuncio nativo activo. */
    public NativeAd nativeAd;

    /** Placeholder que se muestra mientras no hay banner. */
    public RelativeLayout placeholderView;

    /** Contenedor que recibe el {@code adView} cargado. */
    public RelativeLayout bannerContainer;

    /**
     * Creates the loading dialog. The ads and views start null and are assigned by the caller and
     * the listeners.
     */
    public FacebookHolder(Activity activity) {
        this.activity = activity;
        this.adFlow = new AdLoadingDialog(activity);
        // Audience Network is initialized only while it is not yet initialized, using the
        // application context; later holders skip it.
        if (!AudienceNetworkAds.isInitialized(activity.getApplicationContext())) {
            AudienceNetworkAds.initialize(activity.getApplicationContext());
        }
    }
}
