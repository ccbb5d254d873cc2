package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.GARBERIA.app.telelatino.tv.AdManager.NativeTemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdListener del anuncio nativo de AdMob: únicamente actúa cuando la carga
 * falla, mostrando el placeholder en lugar de la plantilla.
 */
public final class NativeTemplateAdListener extends AdListener {

    /**
     * The success path lives in a separate listener, so this class only ever switches from the
     * template to the fallback.
     */
    public final TemplateView templateView;
    public final RelativeLayout fallbackLayout;

    /** En caso de error al cargar, muestra el placeholder en lugar de la plantilla. */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Hides the template and shows the fallback in its place; nothing in this class switches
        // back.
        templateView.setVisibility(View.GONE);
        fallbackLayout.setVisibility(View.VISIBLE);
    }

    /**
     * @param templateView plantilla nativa que se oculta si falla la carga
     * @param fallbackLayout placeholder que se muestra en su lugar
     */
    public NativeTemplateAdListener(TemplateView templateView, RelativeLayout fallbackLayout) {
        this.templateView = templateView;
        this.fallbackLayout = fallbackLayout;
    }
}
