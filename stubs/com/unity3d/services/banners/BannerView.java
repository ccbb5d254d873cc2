// Stand-in for Unity Ads banners (com.unity3d.services.banners): only the members this app calls.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner that shows the word "Ad". */
public final class BannerView extends FrameLayout {
    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        TextView label = new TextView(activity);
        label.setText("Ad");
        addView(label);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper: loaded, or failed for an empty placement id. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("Invalid request: empty placement id"));
            } else {
                listener.onBannerLoaded(this);
            }
        });
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public interface IListener {
        void onBannerLoaded(BannerView banner);

        void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo);
    }
}
