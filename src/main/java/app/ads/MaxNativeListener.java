/*
 * Handles each native load by first destroying the previous ad through the holder's loader and
 * keeping the new one in holder.loadedAd. It then gives the call-to-action button and the main
 * view rounded backgrounds. Finally, it makes the ad view the container's only child and shows the
 * container in place of the placeholder. holder.nativeLoader must be set whenever loadedAd is
 * non-null, because destroy goes through it.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.yacine.tv.version7.R;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * {@link MaxNativeAdListener} del anuncio nativo de AppLovin MAX: al cargar
 * reemplaza el anuncio activo, le da fondos redondeados y lo inserta como única
 * hija del contenedor.
 */
public final class MaxNativeListener extends MaxNativeAdListener {

    public final AppLovinHolder holder;
    public final FrameLayout nativeContainer;
    public final RelativeLayout placeholderView;

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
        // Only one loaded ad is held at a time. The first load skips the destroy step because
        // loadedAd starts out null.
        if (holder.loadedAd != null) {
            holder.nativeLoader.destroy(holder.loadedAd);
        }
        holder.loadedAd = ad;
        try {
            View callToActionButton = maxNativeAdView.getCallToActionButton();
            int accent = holder.activity.getResources().getColor(R.color.color_gradient_2);
            GradientDrawable buttonBackground = new GradientDrawable();
            buttonBackground.setShape(GradientDrawable.RECTANGLE);
            buttonBackground.setColor(accent);
            // The eight values are the x and y radii of each of the four corners, so every corner
            // is rounded by 25 px.
            buttonBackground.setCornerRadii(new float[]{25.0F, 25.0F, 25.0F, 25.0F, 25.0F, 25.0F, 25.0F, 25.0F});
            callToActionButton.setBackground(buttonBackground);
            View mainView = maxNativeAdView.getMainView();
            GradientDrawable mainBackground = new GradientDrawable();
            mainBackground.setShape(GradientDrawable.RECTANGLE);
            mainBackground.setColor(Color.WHITE);
            mainBackground.setCornerRadii(new float[]{25.0F, 25.0F, 25.0F, 25.0F, 25.0F, 25.0F, 25.0F, 25.0F});
            mainView.setBackground(mainBackground);
        } catch (Exception ex) {
            // If rounded styling throws, this falls back to a plain accent colour on the button
            // and a drawable on the main view. Any failure here is ignored so the ad is still
            // inserted below.
            try {
                maxNativeAdView.getCallToActionButton().setBackgroundColor(
                        holder.activity.getResources().getColor(R.color.color_gradient_2));
                maxNativeAdView.getMainView().setBackgroundResource(R.drawable.costume_native_bg);
            } catch (Exception ignored) {
            }
        }
        // Only the right side of the options view gets padding, 10 px; the other sides are set to
        // zero.
        maxNativeAdView.getOptionsContentViewGroup().setPadding(0, 0, 10, 0);
        // Clearing the container first keeps exactly one ad view in it across repeated loads.
        nativeContainer.removeAllViews();
        nativeContainer.addView(maxNativeAdView);
        placeholderView.setVisibility(View.GONE);
        nativeContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // The net effect is a visible placeholder. The container's visibility is not changed here.
        placeholderView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
    }

    /**
     * @param holder holder dueño del cargador/anuncio nativo
     * @param nativeContainer contenedor que recibe la vista cargada
     * @param placeholderView placeholder que se oculta al cargar
     */
    public MaxNativeListener(AppLovinHolder holder, FrameLayout nativeContainer,
                             RelativeLayout placeholderView) {
        this.holder = holder;
        this.nativeContainer = nativeContainer;
        this.placeholderView = placeholderView;
    }
}
