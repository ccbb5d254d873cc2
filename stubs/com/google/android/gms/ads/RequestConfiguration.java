// Stand-in for Google Mobile Ads (AdMob): only the members this app calls.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_MA = "MA";

    private final String maxAdContentRating;

    private RequestConfiguration(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }

    /**
     * Only the content rating is carried over here; the real toBuilder copies every setting, such
     * as test device ids.
     */
    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating);
    }

    public static final class Builder {
        private String maxAdContentRating;

        public Builder setMaxAdContentRating(String rating) {
            this.maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating);
        }
    }
}
