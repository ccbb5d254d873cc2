package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.yacine.tv.version7.R;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import ads.AdLoadingDialog;

/**
 * Estado compartido de la integración de Unity Ads: la activity, el diálogo de
 * carga, el banner y las views del contenedor y del placeholder. Inicializa el
 * SDK con el game id si aún no lo está.
 */
public final class UnityHelper {

    /** Activity entregada por el caller. */
    public final Activity activity;

    /** Diálogo de carga mostrado antes del intersticial. */
    public final AdLoadingDialog loadingDialog;

    /** Banner activo en la Activity. */
    public BannerView bannerView;

    /** Placeholder que se muestra mientras no hay banner. */
    public RelativeLayout placeholderView;

    /** Contenedor que recibe el banner cargado. */
    public RelativeLayout bannerContainer;

    /**
     * Creates the loading dialog. The banner and views start null and are assigned by loadBanner.
     */
    public UnityHelper(Activity activity, String gameId) {
        this.activity = activity;
        this.loadingDialog = new AdLoadingDialog(activity);
        // Initialization runs only while the SDK is not yet initialized, so later helpers skip it.
        // Test mode stays off.
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(activity.getApplicationContext(), gameId, false);
        }
    }

    /**
     * Carga un banner de Unity para la placement indicada: al cargar lo inserta en
     * el contenedor; en fallo muestra el placeholder.
     *
     * @param placementId id de la placement del banner
     */
    public final void loadBanner(String placementId) {
        // The activity layout must contain R.id.adView and R.id.shimmerBanner as RelativeLayouts,
        // or these casts throw.
        bannerContainer = (RelativeLayout) activity.findViewById(R.id.adView);
        placeholderView = (RelativeLayout) activity.findViewById(R.id.shimmerBanner);
        // Standard 320x50 banner.
        bannerView = new BannerView(activity, placementId, new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView banner) {
                // Exceptions while moving the view are swallowed, leaving the views as they were.
                try {
                    // A view that still has a parent cannot be added elsewhere, so it is detached
                    // first.
                    if (banner.getParent() != null) {
                        ViewGroup viewGroup = (ViewGroup) banner.getParent();
                        viewGroup.removeView(banner);
                    }
                    placeholderView.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    // Clearing first keeps the banner as the container's only child.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(banner);
                    bannerContainer.invalidate();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo) {
                // On failure the placeholder replaces the container.
                placeholderView.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.GONE);
            }
        });
        bannerView.load();
    }
}
