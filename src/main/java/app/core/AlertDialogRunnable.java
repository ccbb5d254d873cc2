/*
 * Shows an alert dialog on the object returned by i(), doing nothing when that is null; the title
 * comes from looking up the stored resource id, and the message is the stored text.
 */
package app.core;

import android.app.AlertDialog;

public final class AlertDialogRunnable implements Runnable {
    public final int titleResId;

    public final String message;

    public AlertDialogRunnable(int titleResId, String message) {
        this.titleResId = titleResId;
        this.message = message;
    }

    @Override
    public final void run() {
        if (com.onesignal.o1_2.i() != null) {
            new AlertDialog.Builder(com.onesignal.o1_2.i()).setTitle(TitleLookup.titleFor(titleResId)).setMessage(message).show();
        }
    }
}
