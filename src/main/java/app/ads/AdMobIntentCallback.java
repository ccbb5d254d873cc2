package app.ads;

import android.content.Intent;

import ads.AdLoadingDialog;

/**
 * {@link AdLoadingDialog.OnFinishListener} de AdMob: al terminar, lanza el
 * intent en {@code holder.activity}, cierra la activity si corresponde y
 * muestra {@code holder.interstitialAd}.
 */
public final class AdMobIntentCallback implements AdLoadingDialog.OnFinishListener {

    public final AdMobHolder holder;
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
        holder.interstitialAd.show(holder.activity);
    }

    /**
     * @param holder holder dueño de la activity y del intersticial
     * @param intent intent que se lanza al terminar
     */
    public AdMobIntentCallback(AdMobHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
        // This constructor fixes finishAfter to false, so onFinish never finishes the activity.
        this.finishAfter = false;
    }
}
