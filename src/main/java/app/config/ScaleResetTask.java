/*
 * Returns a view to normal scale when run, undoing the 0.98 shrink from LoadingAnimator.pulseView.
 */
package app.config;

import android.view.View;
import android.widget.TextView;

public final class ScaleResetTask implements Runnable {
    public final View view;
    public ScaleResetTask(TextView view) {
        this.view = view;
    }

    public final void run() {
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }
}
