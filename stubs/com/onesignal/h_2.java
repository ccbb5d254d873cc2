// Stand-in for an obfuscated OneSignal push SDK internal (h_2): holds the location GoogleApiClient connector.
package com.onesignal;

public final class h_2 {
    public static app.core.GoogleApiConnector a;
}
