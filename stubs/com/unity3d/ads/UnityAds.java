// Stand-in for Unity Ads (com.unity3d.ads): only the members this app calls.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum UnityAdsLoadError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    private static boolean initialized;

    /** The placement of the last show, so a show can be seen. */
    public static String shownPlacement;

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    /** Answers on the main looper: loaded, or INVALID_ARGUMENT for an empty placement id. */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT,
                        "Invalid request: empty placement id");
            } else {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /** Nothing is drawn; the ad completes at once, on the main looper. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        shownPlacement = placementId;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }
}
