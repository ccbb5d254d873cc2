/*
 * Adapts a list of Category objects to rows inflated from item_category, each showing a name and a
 * preview image loaded by Glide. On tap a row builds a ChannelListActivity intent with that
 * category's name and preview, and hands it to the activity's helper instead of starting it
 * directly. CategoryScreen creates the adapter and attaches it.
 */
package data;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GARBERIA.app.telelatino.tv.Activities.CategoryActivity;
import com.GARBERIA.app.telelatino.tv.Activities.ChannelListActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.models.Category;
import app.yacine.tv.version7.R;

/**
 * Category rows. A tap opens that category's channel list through the activity's ad manager.
 */
public final class CategoryStore extends RecyclerView.Adapter<CategoryStore.Holder> {
    public final CategoryActivity activity;
    /**
     * Held by reference, not copied, so getItemCount always reports the caller's list's current
     * size.
     */
    public final ArrayList<Category> categories;

    public CategoryStore(CategoryActivity activity, ArrayList<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.name);
        Glide.with(activity.getApplicationContext()).load(category.preview).into(holder.preview);
        // The listener is replaced on every bind, so a recycled row opens the category it now
        // shows, captured as this bind's category.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity.getApplicationContext(), ChannelListActivity.class);
            intent.putExtra("EXTRA_CHANNEL", category.name);
            intent.putExtra("EXTRA_PREVIEW", category.preview);
            activity.helper.showInterstitialOrLaunch(intent);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView preview;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            preview = view.findViewById(R.id.preview);
        }
    }
}
