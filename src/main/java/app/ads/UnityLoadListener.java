package app.ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Listener de carga y de muestra del intersticial de Unity Ads: cuando un
 * anuncio mostrado termina, vuelve a cargar la misma placement; el resto de
 * callbacks no hace nada.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener, IUnityAdsShowListener {

    /**
     * Kept for the callers' signature. Loads and shows go through the static UnityAds API, so
     * nothing here reads it.
     */
    public final UnityHelper holder;

    /**
     * Loading does nothing more, and a failed load is not retried here.
     */
    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error,
                                             String message) {
    }

    /** Al terminar un anuncio mostrado, vuelve a cargar la misma placement. */
    @Override
    public final void onUnityAdsShowComplete(String placementId,
                                             UnityAds.UnityAdsShowCompletionState state) {
        // Reloads the placement that was just shown so an ad is ready for the next show. This
        // listener keeps no state, so it serves the new load too.
        UnityAds.load(placementId, this);
    }

    /** @param holder helper de Unity dueño de la activity */
    public UnityLoadListener(UnityHelper holder) {
        this.holder = holder;
    }
}
