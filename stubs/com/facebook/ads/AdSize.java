// Stand-in for Meta Audience Network (com.facebook.ads): only the members this app calls.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
