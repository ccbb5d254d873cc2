// Stand-in for an obfuscated OneSignal push SDK internal (o1_2): the current context, device registration and logging.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class o1_2 {
    // The current context; null until it is set.
    public static Context context;
    // The registration payload c() sends, and the JSON it last registered.
    public static String payload = "{}";
    public static JSONObject registered;

    public static Context i() {
        return context;
    }

    // Registers the device; text that is not a JSON object throws JSONException.
    public static void c() throws JSONException {
        registered = new JSONObject(payload);
    }

    // Logs under OneSignal. Levels up to 2 are errors, higher levels are info.
    public static void b(int level, String message, Throwable t) {
        if (level <= 2) {
            Log.e("OneSignal", message, t);
        } else {
            Log.i("OneSignal", message, t);
        }
    }
}
