package app.ads;

import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * {@link BannerListener} del banner de IronSource: cuando el banner carga lo
 * inserta en el contenedor (delega a {@link IronSourceHolder#showBanner}); en
 * fallo muestra el placeholder.
 */
public final class IronSourceBannerListener implements BannerListener {

    public final IronSourceHolder holder;

    @Override
    public final void onBannerAdLoaded() {
        try {
            // Placement is delegated to showBanner, which returns early when no banner layout is
            // set. Exceptions are swallowed, leaving the views as they were.
            IronSourceHolder.showBanner(holder);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBannerAdClicked() {
    }

    @Override
    public final void onBannerAdLoadFailed(IronSourceError error) {
        // On failure the placeholder replaces the container. The other callbacks do nothing.
        holder.placeholderView.setVisibility(View.VISIBLE);
        holder.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onBannerAdScreenPresented() {
    }

    @Override
    public final void onBannerAdScreenDismissed() {
    }

    @Override
    public final void onBannerAdLeftApplication() {
    }

    /** @param holder holder dueño de la vista del banner */
    public IronSourceBannerListener(IronSourceHolder holder) {
        this.holder = holder;
    }
}
