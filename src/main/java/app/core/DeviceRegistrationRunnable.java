/*
 * Calls c() and, if it throws JSONException, passes level 2, a fatal device-registration message
 * and the exception to b().
 */
package app.core;

import org.json.JSONException;

public final class DeviceRegistrationRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            com.onesignal.o1_2.c();
        } catch (JSONException e) {
            com.onesignal.o1_2.b(2, "FATAL Error registering device!", e);
        }
    }
}
