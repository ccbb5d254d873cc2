package app.core;

/**
 * Waits 30 seconds and then reports that the GoogleApiClient connection timed out.
 */
public final class LocationTimeoutRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            // Sleeps 30000 ms and then reports. An interrupt ends run without reporting, which
            // cancels the timeout.
            Thread.sleep(30000L);
            com.onesignal.o1_2.b(4, "Location permission exists but GoogleApiClient timed out. Maybe related to mismatch google-play aar versions.", null);
            com.onesignal.t.c();
            com.onesignal.t.g(com.onesignal.t.a);
        } catch (InterruptedException e) {}
    }

}
