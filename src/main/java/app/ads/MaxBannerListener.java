/*
 * On a successful load, moves the holder's MaxAdView into the banner container and hides the
 * placeholder. The view gets full width and the banner format's adaptive height. On a load
 * failure, it shows the placeholder and hides the container instead. All views come from the
 * shared AppLovinHolder, so placeholderView and bannerContainer must be set before any callback
 * arrives. A null adView turns a load into a no-op. The remaining callbacks do nothing.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * {@link MaxAdViewAdListener} del banner de AppLovin MAX: fallo → muestra el
 * placeholder y oculta el contenedor; cargado → inserta la {@code MaxAdView}
 * con la altura adaptativa del formato en el contenedor.
 */
public final class MaxBannerListener implements MaxAdViewAdListener {

    public final AppLovinHolder holder;

    @Override
    public final void onAdLoaded(MaxAd ad) {
        if (holder.adView != null) {
            // The view is detached from any earlier parent first, because adding a view that still
            // has a parent throws.
            if (holder.adView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) holder.adView.getParent();
                viewGroup.removeView(holder.adView);
            }
            holder.placeholderView.setVisibility(View.GONE);
            holder.bannerContainer.setVisibility(View.VISIBLE);
            holder.bannerContainer.removeAllViews();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The SDK gives the adaptive height in dp for this activity. It is converted because
            // layout params take pixels: for example, 50 dp at density 2.0 becomes about 100 px.
            int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(holder.activity).getHeight();
            int heightPx = AppLovinSdkUtils.dpToPx(holder.activity.getApplicationContext(), heightDp);
            holder.adView.setLayoutParams(new RelativeLayout.LayoutParams(width, heightPx));
            holder.adView.setExtraParameter("adaptive_banner", "true");
            holder.bannerContainer.addView(holder.adView);
            holder.bannerContainer.invalidate();
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // This undoes the visibility that a successful load sets, so the placeholder fills the
        // slot.
        holder.placeholderView.setVisibility(View.VISIBLE);
        holder.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    /** @param holder holder dueño de la vista del banner */
    public MaxBannerListener(AppLovinHolder holder) {
        this.holder = holder;
    }
}
