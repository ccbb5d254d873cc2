/*
 * A background thread that raises an AdLoadingDialog's progress in steps of 12 every 100 ms,
 * posting each value through the dialog's handler, then on the UI thread runs the dialog's
 * listener and dismisses it.
 */
package ads;

// Progress thread class
public final class ProgressThread extends Thread {
    public final AdLoadingDialog dialog;

    public ProgressThread(AdLoadingDialog adLoadingDialog) {
        this.dialog = adLoadingDialog;
    }

    @Override
    public final void run() {
        try {
            // From 0 the steps give 12, 24, ... 96, then 108, so nine updates over about 900 ms,
            // the last above 100.
            while (dialog.progress < 100) {
                dialog.progress = dialog.progress + 12;

                // Update the progress bar and display the current value
                dialog.handler.post(new DispatchRunnable(this, 0));
                // Sleep for 100 milliseconds
                Thread.sleep(100);
            }
        }
        catch (InterruptedException e){
            e.printStackTrace();
        }
        finally {
            try {
                // Runs in finally, so the listener is still called after an interrupt; if posting
                // fails, the dialog's own fallback is used.
                dialog.activity.runOnUiThread(() -> dismissIfRunning(this));
            }
            catch (Exception e){
                dialog.notifyFinishAndDismiss();
            }
        }
    }

    /**
     * Calls the listener even when the activity is finishing, but dismisses only if it is not.
     */
    public static void dismissIfRunning(ProgressThread progressThread) {
        if (progressThread.dialog.listener != null) {
            progressThread.dialog.listener.onFinish();
        }
        if(!progressThread.dialog.activity.isFinishing()){
            progressThread.dialog.dismiss();
        }
    }
}
