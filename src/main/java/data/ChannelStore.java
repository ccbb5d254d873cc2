/*
 * Adapts one category's ContentItem list to rows inflated from item_channel, each showing a title
 * and a preview image loaded by Glide. On tap a row builds a ChannelDetailsActivity intent from
 * the item's fields plus two values taken from the hosting activity, and hands it to the
 * activity's helper rather than starting it. ChannelScreen creates the adapter and attaches it.
 */
package data;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GARBERIA.app.telelatino.tv.Activities.ChannelDetailsActivity;
import com.GARBERIA.app.telelatino.tv.Activities.ChannelListActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.models.ContentItem;
import app.yacine.tv.version7.R;

/**
 * Channel rows of one category. A tap opens the channel's details through the activity's ad
 * manager; the category's preview becomes the cover and its name the type.
 */
public final class ChannelStore extends RecyclerView.Adapter<ChannelStore.Holder> {
    public final ChannelListActivity activity;
    /**
     * Held by reference, not copied; getItemCount reads its current size on each call.
     */
    public final ArrayList<ContentItem> items;

    public ChannelStore(ChannelListActivity activity, ArrayList<ContentItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ContentItem item = items.get(position);
        holder.title.setText(item.title);
        Glide.with(activity.getApplicationContext()).load(item.preview).into(holder.preview);
        // Reset on every bind so a recycled row opens the item it currently displays, not the one
        // it was first bound to.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity.getApplicationContext(), ChannelDetailsActivity.class);
            intent.putExtra("EXTRA_ICON", item.preview);
            // Cover and type come from the activity, so every row in this list sends the same
            // previewUrl and channelName; only EXTRA_ICON carries the item's own preview.
            intent.putExtra("EXTRA_COVER", activity.previewUrl);
            intent.putExtra("EXTRA_TITLE", item.title);
            intent.putExtra("EXTRA_TYPE", activity.channelName);
            intent.putExtra("EXTRA_RATING", item.rating);
            intent.putExtra("EXTRA_DESCRIPTION", item.description);
            // Key names differ from field names here: ratingUS travels as EXTRA_FORCE_RATING and
            // openLink as EXTRA_OPEN_EXTERNAL.
            intent.putExtra("EXTRA_FORCE_RATING", item.ratingUS);
            intent.putExtra("EXTRA_OPEN_EXTERNAL", item.openLink);
            activity.helper.showInterstitialOrLaunch(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView preview;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            preview = view.findViewById(R.id.preview);
        }
    }
}
