package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdListener del banner de AdMob: en error muestra el placeholder; al cargar
 * exitosamente inserta la {@code AdView} en el contenedor.
 */
public final class AdMobBannerListener extends AdListener {

    /**
     * Set once by the constructor. The failure path reads the holder's views with no try/catch, so
     * placeholderView and bannerContainer must be set before a load can finish.
     */
    public final AdMobHolder holder;

    /** En caso de error, muestra el placeholder. */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        holder.placeholderView.setVisibility(View.VISIBLE);
        holder.bannerContainer.setVisibility(View.GONE);
    }

    /** Al cargar exitosamente, inserta la {@code AdView} en el contenedor. */
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Any exception while moving views is swallowed, and the views keep their previous
        // visibility.
        try {
            if (holder.adView != null) {
                // A View can have only one parent, and addView throws for a view that is still
                // attached, so the banner is detached first.
                if (holder.adView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) holder.adView.getParent();
                    viewGroup.removeView(holder.adView);
                }
                holder.placeholderView.setVisibility(View.GONE);
                holder.bannerContainer.setVisibility(View.VISIBLE);
                // Clearing first keeps the banner as the container's only child across repeated
                // loads.
                holder.bannerContainer.removeAllViews();
                holder.bannerContainer.addView(holder.adView);
                holder.bannerContainer.invalidate();
            }
        } catch (Exception ignored) {
        }
    }

    /** @param holder holder dueño de la vista del banner */
    public AdMobBannerListener(AdMobHolder holder) {
        this.holder = holder;
    }
}
