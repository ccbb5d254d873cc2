// Stand-in for Unity Ads banners (com.unity3d.services.banners): only the members this app calls.
package com.unity3d.services.banners;

public final class BannerErrorInfo {
    private final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
