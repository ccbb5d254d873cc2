// Stand-in for an obfuscated OneSignal push SDK internal (t): the location request that the timeout ends and reports.
package com.onesignal;

import android.location.Location;

public final class t {
    // The last known location; null when there is none.
    public static Location a;
    // Whether the pending location request has ended, and the location g() last reported.
    public static boolean ended;
    public static Location reported;

    // Ends the pending location request.
    public static void c() {
        ended = true;
    }

    // Reports the location to whoever waits for it.
    public static void g(Location location) {
        reported = location;
    }
}
