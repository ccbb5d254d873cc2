package app.ads;

import android.content.Intent;

import ads.AdLoadingDialog;

/**
 * {@link AdLoadingDialog.OnFinishListener} de AppLovin MAX: al terminar, lanza
 * el intent en {@code holder.activity}, cierra la activity si corresponde y
 * muestra {@code holder.interstitialAd} con {@code showAd()}.
 */
public final class MaxIntentCallback implements AdLoadingDialog.OnFinishListener {

    public final AppLovinHolder holder;
    public final Intent intent;
    public final boolean finishAfter;

    /** Lanza el intent, cierra la activity si corresponde y muestra el intersticial. */
    @Override
    public final void onFinish() {
        if (intent != null) {
            holder.activity.startActivity(intent);
        }
        if (finishAfter) {
            holder.activity.finish();
        }
        // Runs after the intent starts and after the optional finish. holder.interstitialAd must
        // be non-null when this runs.
        holder.interstitialAd.showAd();
    }

    /**
     * @param holder holder dueño de la activity y del intersticial
     * @param intent intent que se lanza al terminar
     */
    public MaxIntentCallback(AppLovinHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
        // This constructor fixes finishAfter to false, so onFinish never finishes the activity.
        this.finishAfter = false;
    }
}
