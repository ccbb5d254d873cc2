/*
 * Holds the text steps shown while loading, plus a brief pulse for a TextView: pulseView shrinks
 * the view to 98% scale, and ScaleResetTask restores it 40 ms later.
 */
package app.config;

import android.os.Handler;
import android.widget.TextView;

public final class LoadingAnimator {

    public static String[] loadingMessages = {
            "loading.",
            "loading..",
            "receive URL channel",
            "receive URL channel.",
            "receive URL channel..",
            "checking URL.",
            "checking URL..",
            "checking URL...",
            "Decrypt channel.",
            "Decrypt channel..",
            "Decrypt channel...",
            "Wait.",
            "Wait..",
            "Wait...",
            "Wait.",
            "Wait..",
            "Setup finish.",
            "Prepare for launching....",
            "Almost done.","Almost done..","Almost done...",
            "Please click Button Play to continue !"
    };

    public static void pulseView(TextView view) {
        view.setScaleX(0.98f);
        view.setScaleY(0.98f);

        // A no-argument Handler uses the calling thread's looper, so pulseView has to be called
        // from a thread that has one, normally the UI thread.
        new Handler().postDelayed(new ScaleResetTask(view), 40);
    }
}
