/*
 * Runnable that swaps the channel list activity's loading view for its list and installs a new
 * ChannelStore over the given items. It touches views, so it has to run on the UI thread.
 */
package tasks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.GARBERIA.app.telelatino.tv.Activities.ChannelListActivity;

import java.util.ArrayList;

import app.models.ContentItem;
import data.ChannelStore;

/**
 * Posted after the channels arrive: swaps the loading view for the filled list.
 */
public final class ChannelScreen implements Runnable {
    public final ChannelListActivity activity;
    public final ArrayList<ContentItem> items;

    public ChannelScreen(ChannelListActivity activity, ArrayList<ContentItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        activity.loadingView.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        // Stored on the activity before attaching, so activity.channelStore always names the
        // adapter the list shows.
        activity.channelStore = new ChannelStore(activity, items);
        // A new vertical LinearLayoutManager is set on each run; running again simply replaces
        // both manager and adapter.
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(activity.channelStore);
    }
}
