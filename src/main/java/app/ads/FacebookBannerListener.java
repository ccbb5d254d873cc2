package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * {@link AdListener} del banner de Audience Network: al cargar exitosamente
 * inserta la {@code AdView} en el contenedor; en error muestra el placeholder.
 */
public final class FacebookBannerListener implements AdListener {

    public final FacebookHolder holder;

    @Override
    public final void onAdLoaded(Ad ad) {
        // Exceptions while moving the view are swallowed, leaving the previous visibility.
        try {
            if (holder.adView != null) {
                // A view that still has a parent cannot be added to another container, so it is
                // detached first.
                if (holder.adView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) holder.adView.getParent();
                    viewGroup.removeView(holder.adView);
                }
                holder.placeholderView.setVisibility(View.GONE);
                holder.bannerContainer.setVisibility(View.VISIBLE);
                // Clearing first keeps the banner as the container's only child.
                holder.bannerContainer.removeAllViews();
                holder.bannerContainer.addView(holder.adView);
                holder.bannerContainer.invalidate();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * On error the placeholder replaces the container. The click and impression callbacks below do
     * nothing.
     */
    @Override
    public final void onError(Ad ad, AdError error) {
        holder.placeholderView.setVisibility(View.VISIBLE);
        holder.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    /** @param holder holder dueño de la vista del banner */
    public FacebookBannerListener(FacebookHolder holder) {
        this.holder = holder;
    }
}
