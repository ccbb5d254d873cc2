// Stand-in for Google Mobile Ads (AdMob): only the members this app calls.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public NativeAd() {
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
