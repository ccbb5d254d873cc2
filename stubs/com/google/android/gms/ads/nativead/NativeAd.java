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

    /** Set by destroy(), so a release can be seen. */
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
