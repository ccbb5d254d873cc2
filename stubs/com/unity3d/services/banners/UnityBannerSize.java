// Stand-in for Unity Ads banners (com.unity3d.services.banners): only the members this app calls.
package com.unity3d.services.banners;

public final class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
