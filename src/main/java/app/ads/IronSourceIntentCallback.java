package app.ads;

import android.content.Intent;

import com.ironsource.mediationsdk.IronSource;

import ads.AdLoadingDialog;

/**
 * {@link AdLoadingDialog.OnFinishListener} de IronSource: al terminar, lanza el
 * intent en {@code holder.activity}, cierra la activity si corresponde y
 * muestra el intersticial con {@code IronSource.showInterstitial()}.
 */
public final class IronSourceIntentCallback implements AdLoadingDialog.OnFinishListener {

    public final IronSourceHolder holder;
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
        // Shows through the static IronSource API, so the holder keeps no interstitial reference.
        IronSource.showInterstitial();
    }

    /**
     * @param holder holder dueño de la activity
     * @param intent intent que se lanza al terminar
     */
    public IronSourceIntentCallback(IronSourceHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
        // This constructor fixes finishAfter to false, so onFinish never finishes the activity.
        this.finishAfter = false;
    }
}
