// Stand-in for the AppLovin SDK (com.applovin.sdk): only the members this app calls.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
