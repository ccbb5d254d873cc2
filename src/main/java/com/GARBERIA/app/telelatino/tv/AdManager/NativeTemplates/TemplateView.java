package com.GARBERIA.app.telelatino.tv.AdManager.NativeTemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import adtemplates.TemplateStyle;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Plantilla que muestra un anuncio nativo de AdMob: un titular y un botón de
 * llamada a la acción, construidos en código.
 */
public final class TemplateView extends FrameLayout {

    public final TextView headlineView;
    public final Button callToActionView;

    /** Used when the view is inflated from a layout (R.id.native_view). */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headlineView = new TextView(context);
        callToActionView = new Button(context);
        column.addView(headlineView);
        column.addView(callToActionView);
        addView(column);
    }

    /**
     * Colorea el botón de llamada a la acción con el color de acento.
     *
     * @param styles estilo de la plantilla (sin ajustes propios)
     * @param accentColor color de acento del botón
     */
    public final void applyStyles(TemplateStyle styles, int accentColor) {
        callToActionView.setBackgroundColor(accentColor);
        callToActionView.setTextColor(Color.WHITE);
    }

    /**
     * Muestra en la plantilla el titular y la llamada a la acción del anuncio.
     *
     * @param ad anuncio nativo de AdMob ya cargado
     */
    public final void setNativeAd(NativeAd ad) {
        headlineView.setText(ad.getHeadline());
        callToActionView.setText(ad.getCallToAction());
    }
}
