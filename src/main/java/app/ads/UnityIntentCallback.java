package app.ads;

import android.content.Intent;

import com.unity3d.ads.UnityAds;

import ads.AdLoadingDialog;

/**
 * {@link AdLoadingDialog.OnFinishListener} de Unity Ads: al terminar, lanza el
 * intent en {@code holder.activity}, cierra la activity si corresponde y
 * muestra el intersticial de la placement con {@code UnityAds.show}.
 */
public final class UnityIntentCallback implements AdLoadingDialog.OnFinishListener {

    public final UnityHelper holder;
    public final Intent intent;
    public final String placementId;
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
        // Shows through the static UnityAds API. The show listener reloads the placement once the
        // ad completes.
        UnityAds.show(holder.activity, placementId, new UnityLoadListener(holder));
    }

    /**
     * @param holder helper de Unity dueño de la activity
     * @param intent intent que se lanza al terminar
     * @param placementId placement del intersticial que se muestra
     */
    public UnityIntentCallback(UnityHelper holder, Intent intent, String placementId) {
        this.holder = holder;
        this.intent = intent;
        this.placementId = placementId;
        // This constructor fixes finishAfter to false, so onFinish never finishes the activity.
        this.finishAfter = false;
    }
}
