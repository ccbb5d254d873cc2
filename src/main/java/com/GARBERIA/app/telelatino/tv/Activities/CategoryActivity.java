/*
 * Shows the category list screen: loadCategories puts up the loading view, builds a ConfigLoader
 * with no channel name and gives it a callback. A non-null first list is handed to a
 * CategoryScreen task 3 seconds later, and a failure shows the failed view with its try-again
 * button, which calls loadCategories again. The ad helper loads an interstitial on create and a
 * banner on each resume, and is released in onDestroy along with any pending handler tasks.
 */
package com.GARBERIA.app.telelatino.tv.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.yacine.tv.version7.R;

import java.util.ArrayList;

import ads.AdManager;
import app.config.ConfigLoader;
import data.CategoryStore;
import app.callbacks.LoadCallback;
import tasks.CategoryScreen;

public class CategoryActivity extends AppCompatActivity {

    public CategoryStore categoryStore;

    public RecyclerView recyclerView;
    public LinearLayout failedView, loadingView;
    public AdManager helper;
    /** Posts this screen's delayed steps; its pending ones are removed in onDestroy. */
    public final Handler handler = new Handler();

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        helper = new AdManager(this);
        helper.loadInterstitial();

        recyclerView = findViewById(R.id.recyclerview);
        loadingView = findViewById(R.id.loading);
        failedView = findViewById(R.id.failed);

        // The first load runs before the retry listener is set; each call resets the three views
        // itself, so a retry always starts from the loading state.
        loadCategories();

        findViewById(R.id.tryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategories();
            }
        });
    }

    /**
     * Load Categories
     */
    public final void loadCategories(){

        // Only the loading view stays visible while the loader works, and any earlier failure view
        // is hidden.
        this.loadingView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        this.failedView.setVisibility(View.GONE);

        // A new loader is made on every call; results reach this screen only through the listener
        // assigned just below.
        ConfigLoader categoryLoader = new ConfigLoader(this, null, 0);
        categoryLoader.listener = new LoadCallback(){
            @Override
            public void onLoaded(ArrayList response, ArrayList channelResponse) {
                // Only the first list is used here; a null list leaves the loading view on screen,
                // since neither callback branch then changes visibility.
                if (response != null){
                    final CategoryScreen categoryScreen = new CategoryScreen(CategoryActivity.this, response);
                    // The task runs 3 000 ms later on the main thread with this activity and the
                    // list.
                    handler.postDelayed(categoryScreen, 3 * 1000);
                }
            }
            @Override
            public void onFailed() {
                loadingView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedView.setVisibility(View.VISIBLE);
            }
        };

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops a CategoryScreen still waiting in its 3 second delay, so it never runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (helper != null) {
            helper.dismissInterstitialDialog();
            helper.destroyBanner();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is loaded again on every resume and destroyed in onDestroy.
        if (helper != null) {
            helper.loadBanner();
        }
    }
}
