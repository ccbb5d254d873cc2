// Stand-in for AppLovin MAX (com.applovin.mediation): only the members this app calls.
package com.applovin.mediation;

public final class MaxAd {
    /** Set when its loader destroys it, so a release can be seen. */
    public boolean destroyed;
}
