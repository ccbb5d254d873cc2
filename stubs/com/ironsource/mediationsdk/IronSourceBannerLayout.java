// Stand-in for the ironSource (LevelPlay) mediation SDK: only the members this app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

/** A banner that shows the word "Ad". */
public final class IronSourceBannerLayout extends FrameLayout {
    BannerListener listener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
        TextView label = new TextView(activity);
        label.setText("Ad");
        addView(label);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
