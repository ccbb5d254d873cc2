// Stand-in for AppLovin MAX (com.applovin.mediation): only the members this app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A native ad view: an "Ad" label and a call-to-action button, plus an empty options slot. */
public final class MaxNativeAdView extends FrameLayout {
    private final LinearLayout mainView;
    private final Button callToActionButton;
    private final FrameLayout optionsContentViewGroup;

    public MaxNativeAdView(Context context) {
        super(context);
        mainView = new LinearLayout(context);
        mainView.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Ad");
        callToActionButton = new Button(context);
        callToActionButton.setText("Open");
        optionsContentViewGroup = new FrameLayout(context);
        mainView.addView(title);
        mainView.addView(callToActionButton);
        mainView.addView(optionsContentViewGroup);
        addView(mainView);
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }

    public View getMainView() {
        return mainView;
    }

    public ViewGroup getOptionsContentViewGroup() {
        return optionsContentViewGroup;
    }
}
