package app.ads;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.yacine.tv.version7.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

/**
 * {@link NativeAdListener} del anuncio nativo de Audience Network: al cargar
 * ancla un nuevo {@code NativeAdLayout} en el contenedor y renderiza el anuncio
 * dentro, con el color de acento en el botón y un fondo redondeado.
 */
public final class FacebookNativeListener implements NativeAdListener {

    public final FacebookHolder holder;
    public final RelativeLayout placeholderView;
    public final FrameLayout nativeContainer;

    @Override
    public final void onAdLoaded(Ad ad) {
        // Ignores the callback unless it belongs to the holder's current ad, for example a load
        // that finishes after nativeAd was replaced.
        if (holder.nativeAd == null || holder.nativeAd != ad) {
            return;
        }
        // Any earlier view registration is removed before the ad is rendered again.
        holder.nativeAd.unregisterView();
        NativeAdViewAttributes attributes = new NativeAdViewAttributes(
                holder.activity.getApplicationContext());
        // Styling is best-effort: if the color lookup fails, the default attributes are kept.
        try {
            attributes.setButtonColor(holder.activity.getResources()
                    .getColor(R.color.color_gradient_2));
            attributes.setButtonBorderColor(Color.TRANSPARENT);
            attributes.setButtonTextColor(Color.WHITE);
        } catch (Exception ignored) {
        }
        placeholderView.setVisibility(View.GONE);
        nativeContainer.setVisibility(View.VISIBLE);
        // A new NativeAdLayout replaces the container's content on every load, and the rendered
        // view goes inside it.
        NativeAdLayout adLayout = new NativeAdLayout(holder.activity.getApplicationContext());
        nativeContainer.removeAllViews();
        nativeContainer.addView(adLayout);
        View adView = NativeAdView.render(holder.activity.getApplicationContext(),
                holder.nativeAd, attributes);
        adView.setBackgroundResource(R.drawable.costume_native_bg);
        // The height comes from a dimension resource in pixels, and the width fills the layout.
        int height = holder.activity.getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.native_ad_layout_size);
        adLayout.addView(adView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // This rounded white background replaces the drawable set above. The drawable remains only
        // if building the rounded background fails.
        try {
            int color = holder.activity.getResources().getColor(R.color.white);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(color);
            // The eight values are x/y radius pairs for the four corners: 25 px on every corner.
            background.setCornerRadii(new float[]{25.0F, 25.0F, 25.0F, 25.0F, 25.0F, 25.0F, 25.0F, 25.0F});
            adView.setBackground(background);
        } catch (Exception ex) {
            adView.setBackgroundResource(R.drawable.costume_native_bg);
        }
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }

    /**
     * Errors, clicks, impressions and media downloads trigger no work.
     */
    @Override
    public final void onError(Ad ad, AdError error) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    /**
     * @param holder holder dueño del anuncio nativo
     * @param placeholderView placeholder que se oculta al cargar
     * @param nativeContainer contenedor que recibe el {@code NativeAdLayout}
     */
    public FacebookNativeListener(FacebookHolder holder, RelativeLayout placeholderView,
                                  FrameLayout nativeContainer) {
        this.holder = holder;
        this.placeholderView = placeholderView;
        this.nativeContainer = nativeContainer;
    }
}
