/*
 * Handles taps on QualityActivity's connect control. Title, icon and rating are fixed when the
 * listener is built, while the selection flag and quality come from the activity on each click.
 * With a quality chosen it hands a ServerActivity intent to the activity's adManager; otherwise it
 * only shows a short toast.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.GARBERIA.app.telelatino.tv.Activities.QualityActivity;
import com.GARBERIA.app.telelatino.tv.Activities.ServerActivity;

/**
 * The Connect bar of QualityActivity: with a quality chosen it opens ServerActivity, else a toast.
 */
public final class ConnectClickListener implements View.OnClickListener {
    public final QualityActivity activity;
    public final String title;
    public final String icon;
    public final String rating;

    public ConnectClickListener(QualityActivity activity, String title, String icon, String rating) {
        this.activity = activity;
        this.title = title;
        this.icon = icon;
        this.rating = rating;
    }

    @Override
    public final void onClick(View v) {
        // Only this flag decides the branch; selectedQuality itself is not inspected.
        if (activity.qualitySelected) {
            Intent intent = new Intent(activity.getApplicationContext(), ServerActivity.class);
            // ServerActivity reads the rating as EXTRA_CHANNEL_RATING.
            intent.putExtra("EXTRA_CONNECT_TITLE", title);
            intent.putExtra("EXTRA_CONNECT_ICON", icon);
            // Read at click time rather than in the constructor, so the most recent selection is
            // sent.
            intent.putExtra("EXTRA_QUALITY", activity.selectedQuality);
            intent.putExtra("EXTRA_CHANNEL_RATING", rating);
            activity.adManager.showInterstitialOrLaunch(intent);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please Select Quality.", Toast.LENGTH_SHORT).show();
        }
    }
}
