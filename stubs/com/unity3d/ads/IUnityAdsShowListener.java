// Stand-in for Unity Ads (com.unity3d.ads): only the members this app calls.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
    void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
