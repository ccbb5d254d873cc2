/*
 * Shows the channels of one category named by the EXTRA_CHANNEL extra. loadChannels shows the
 * loading view and builds a ConfigLoader for that name with a callback. A non-null second list is
 * passed to a ChannelScreen task posted 3 seconds later, and failure shows the failed view, whose
 * try-again button calls loadChannels again. The back button finishes the screen, and onDestroy
 * cancels pending tasks and releases the ad helper.
 */
package com.GARBERIA.app.telelatino.tv.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.yacine.tv.version7.R;

import java.util.ArrayList;

import ads.AdManager;
import app.config.ConfigLoader;
import data.ChannelStore;
import app.callbacks.LoadCallback;
import tasks.ChannelScreen;

public class ChannelListActivity extends AppCompatActivity {

    // Extra
    public String channelName;
    public String previewUrl;
    public ChannelStore channelStore;

    public RecyclerView recyclerView;
    public LinearLayout failedView;
    public RelativeLayout loadingView;
    public AdManager helper;
    /** Posts this screen's delayed steps; its pending ones are removed in onDestroy. */
    public final Handler handler = new Handler();

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel_list);

        helper = new AdManager(this);
        helper.loadInterstitial();

        // Read once in onCreate and reused by every retry; a missing extra gives null, which is
        // passed on to the loader as it is.
        channelName = getIntent().getStringExtra("EXTRA_CHANNEL");
        previewUrl = getIntent().getStringExtra("EXTRA_PREVIEW");

        recyclerView = findViewById(R.id.recyclerview);
        loadingView = findViewById(R.id.loading);
        failedView = findViewById(R.id.failed);

        loadChannels();

        findViewById(R.id.tryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadChannels();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Get Channels
     */
    public final void loadChannels(){
        // Each load, the first or a retry, starts from the loading view alone.
        this.loadingView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        this.failedView.setVisibility(View.GONE);
        // A fresh loader is built on every call, keyed by this screen's channel name.
        ConfigLoader channelLoader = new ConfigLoader(this, channelName, 0);
        channelLoader.listener = new LoadCallback(){
            @Override
            public void onLoaded(ArrayList response, ArrayList channelResponse) {
                // Unlike the category screen, this uses the second list; if it is null, the
                // loading view stays up and nothing else happens.
                if (channelResponse != null){
                    final ChannelScreen channelScreen = new ChannelScreen(ChannelListActivity.this, channelResponse);
                    // The channel screen task runs 3 000 ms later on the main thread.
                    handler.postDelayed(channelScreen, 3 * 1000);
                }
            }
            @Override
            public void onFailed() {
                // Only the failed view, with its try-again button, stays visible.
                loadingView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedView.setVisibility(View.VISIBLE);
            }
        };

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes a ChannelScreen still waiting in its delay, so it cannot run after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (helper != null) {
            helper.dismissInterstitialDialog();
            helper.destroyBanner();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A banner is loaded on each resume and destroyed in onDestroy.
        if (helper != null) {
            helper.loadBanner();
        }
    }

}
