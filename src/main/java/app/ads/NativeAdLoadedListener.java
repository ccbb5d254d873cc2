package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import app.yacine.tv.version7.R;

import adtemplates.TemplateStyle;

import com.GARBERIA.app.telelatino.tv.AdManager.NativeTemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * OnNativeAdLoadedListener del anuncio nativo de AdMob: al cargar reemplaza
 * {@code nativeAd}, configura la plantilla y le asigna el anuncio; si la carga
 * ocurre cuando la activity ya no puede mostrar contenido, destruye el anuncio
 * directamente.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdMobHolder holder;
    public final TemplateView templateView;
    public final RelativeLayout fallbackLayout;

    /** Al cargar, configura la plantilla; si no puede mostrarse, destruye el anuncio. */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Any exception is swallowed. If it happens before the visibility change, the fallback
        // stays visible.
        try {
            // A finishing activity, or one being recreated for a configuration change, cannot show
            // the ad, so the ad is destroyed at once instead of being stored.
            if (!holder.activity.isFinishing() && !holder.activity.isChangingConfigurations()) {
                // Only one native ad is kept: the previous one is destroyed before its reference
                // is replaced.
                if (holder.nativeAd != null) {
                    holder.nativeAd.destroy();
                }
                holder.nativeAd = nativeAd;
                TemplateStyle styles = new TemplateStyle();
                templateView.setVisibility(View.VISIBLE);
                fallbackLayout.setVisibility(View.GONE);
                // Uses a default TemplateStyle plus the color_gradient_2 color resource.
                templateView.applyStyles(styles, holder.activity.getResources()
                        .getColor(R.color.color_gradient_2));
                templateView.setNativeAd(nativeAd);
            } else {
                nativeAd.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * @param holder holder dueño del anuncio nativo activo
     * @param templateView plantilla que renderiza el anuncio
     * @param fallbackLayout placeholder que se oculta al mostrar la plantilla
     */
    public NativeAdLoadedListener(AdMobHolder holder, TemplateView templateView,
                                  RelativeLayout fallbackLayout) {
        this.holder = holder;
        this.templateView = templateView;
        this.fallbackLayout = fallbackLayout;
    }
}
