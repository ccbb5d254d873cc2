// Stand-in for Meta Audience Network (com.facebook.ads): only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner that shows the word "Ad". */
public final class AdView extends FrameLayout implements Ad {
    private final String placementId;

    /**
     * The size argument is ignored here, so the banner is just a label; the real AdView sizes its
     * banner from the AdSize it is given.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        TextView label = new TextView(context);
        label.setText("Ad");
        addView(label);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /** Answers on the main looper: onAdLoaded, or onError for an empty placement id. */
    public void loadAd(AdViewLoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                config.listener.onError(this, new AdError("Invalid request: empty placement id"));
            } else {
                config.listener.onAdLoaded(this);
            }
        });
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static final class AdViewLoadConfig {
        private final AdListener listener;

        private AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
