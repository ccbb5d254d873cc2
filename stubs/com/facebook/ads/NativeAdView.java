// Stand-in for Meta Audience Network (com.facebook.ads): only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class NativeAdView {
    private NativeAdView() {
    }

    /** The rendered ad is one "Ad" label in the attributes' button colours. */
    public static View render(Context context, NativeAd ad, NativeAdViewAttributes attributes) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setBackgroundColor(attributes.buttonColor);
        view.setTextColor(attributes.buttonTextColor);
        return view;
    }
}
