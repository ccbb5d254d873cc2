/*
 * Runnable that swaps the category activity's loading view for its list and installs a new
 * CategoryStore over the given categories. It touches views, so it has to run on the UI thread.
 */
package tasks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.GARBERIA.app.telelatino.tv.Activities.CategoryActivity;

import java.util.ArrayList;

import app.models.Category;
import data.CategoryStore;

/**
 * Posted after the categories arrive: swaps the loading view for the filled list.
 */
public final class CategoryScreen implements Runnable {
    public final CategoryActivity activity;
    public final ArrayList<Category> categories;

    public CategoryScreen(CategoryActivity activity, ArrayList<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public final void run() {
        activity.loadingView.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        // Stored on the activity before attaching, so activity.categoryStore always names the
        // adapter the list shows.
        activity.categoryStore = new CategoryStore(activity, categories);
        // A new vertical LinearLayoutManager is set on each run; running again simply replaces
        // both manager and adapter.
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(activity.categoryStore);
    }
}
