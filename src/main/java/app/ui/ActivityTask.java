package app.ui;

import android.content.Intent;

import com.GARBERIA.app.telelatino.tv.Activities.CategoryActivity;
import com.GARBERIA.app.telelatino.tv.Activities.SplashActivity;

/**
 * Posted by ConfigApplyTask once the config is stored: leaves the splash for the categories.
 */
public final class ActivityTask implements Runnable {
    public final SplashActivity activity;
    public final int id;

    public ActivityTask(SplashActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity.getApplicationContext(), CategoryActivity.class));
        activity.finish();
    }
}
