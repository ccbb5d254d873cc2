package tasks;

import android.view.View;

import com.GARBERIA.app.telelatino.tv.Activities.DecryptChannelActivity;

import app.config.LoadingAnimator;

/**
 * Step i of the decrypt sequence shows message i; the last step also shows the Play button.
 */
public final class DecryptStep implements Runnable {
    public final DecryptChannelActivity activity;
    public final int step;

    public DecryptStep(DecryptChannelActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        activity.taskText.setText(LoadingAnimator.loadingMessages[step]);
        if (step == LoadingAnimator.loadingMessages.length - 1) {
            activity.playButton.setVisibility(View.VISIBLE);
        }
    }
}
