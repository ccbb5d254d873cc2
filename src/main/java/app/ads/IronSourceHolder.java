package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import ads.AdLoadingDialog;

/**
 * Estado compartido de la integración de IronSource: la activity, el diálogo de
 * carga, el banner y las views del contenedor y del placeholder. Inicializa el
 * SDK con banner, intersticial y vídeo recompensado.
 */
public final class IronSourceHolder {

    /** Activity entregada por el caller. */
    public final Activity activity;

    /** Diálogo de carga mostrado antes del intersticial. */
    public final AdLoadingDialog adFlow;

    /** Banner activo en la Activity. */
    public IronSourceBannerLayout bannerLayout;

    /** Placeholder que se muestra mientras no hay banner. */
    public RelativeLayout placeholderView;

    /** Contenedor que recibe el banner cargado. */
    public RelativeLayout bannerContainer;

    public IronSourceHolder(Activity activity, String appKey) {
        this.activity = activity;
        this.adFlow = new AdLoadingDialog(activity);
        try {
            // The user id is set before init runs. A failure here is swallowed and init still runs.
            IronSource.setUserId(IronSource.getAdvertiserId(activity.getApplicationContext()));
        } catch (Exception ignored) {
        }
        try {
            // Registers banner, interstitial and rewarded video units under the appKey supplied by
            // the caller.
            IronSource.init(activity, appKey,
                    IronSource.AD_UNIT.BANNER,
                    IronSource.AD_UNIT.INTERSTITIAL,
                    IronSource.AD_UNIT.REWARDED_VIDEO);
        } catch (Exception ignored) {
        }
    }

    /**
     * Muestra el {@code IronSourceBannerLayout} en el contenedor, ocultando el
     * placeholder. Si el banner ya tiene un padre, lo desvincula antes de
     * insertarlo.
     */
    public static void showBanner(IronSourceHolder holder) {
        // With no banner layout there is nothing to show, and the views stay unchanged.
        if (holder.bannerLayout == null) {
            return;
        }
        // A view that still has a parent cannot be added elsewhere, so it is detached first.
        if (holder.bannerLayout.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) holder.bannerLayout.getParent();
            viewGroup.removeView(holder.bannerLayout);
        }
        holder.placeholderView.setVisibility(View.GONE);
        holder.bannerContainer.setVisibility(View.VISIBLE);
        // Clearing first keeps the banner as the container's only child.
        holder.bannerContainer.removeAllViews();
        holder.bannerContainer.addView(holder.bannerLayout);
        holder.bannerContainer.invalidate();
    }
}
