/*
 * Shows a channel's icon, title, quality and server from intent extras, and posts one DecryptStep
 * per entry of LoadingAnimator.loadingMessages on a shared handler. onCreate leaves the play
 * button invisible. Tapping the play button passes the rating to PlayerActivity, through the ad
 * helper's interstitial when present. Banner and native ads are loaded on each resume and released
 * in onDestroy, which also drops any steps still pending.
 */
package com.GARBERIA.app.telelatino.tv.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.yacine.tv.version7.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ads.AdManager;
import app.config.LoadingAnimator;
import tasks.DecryptStep;

public class DecryptChannelActivity extends AppCompatActivity {

    public RelativeLayout playButton;
    public TextView taskText;
    public AdManager helper;
    /** Posts this screen's delayed steps; its pending ones are removed in onDestroy. */
    public final Handler handler = new Handler();

    public static final int DEFAULT_VALUE = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decrypt);

        helper = new AdManager(this);
        helper.loadInterstitial();

        // icon and rating are final because they are read inside listeners; the title, quality and
        // server are only set on their text views once.
        final String icon = getIntent().getStringExtra("EXTRA_CHANNEL_DECRYPT_ICON");
        String title = getIntent().getStringExtra("EXTRA_CHANNEL_DECRYPT_TITLE");
        String quality = getIntent().getStringExtra("EXTRA_DECRYPT_QUALITY");
        String server = getIntent().getStringExtra("EXTRA_DECRYPT_SERVER");
        final String rating = getIntent().getStringExtra("EXTRA_CHANNEL_DECRYPT_RATING");

        ImageView iconImage = findViewById(R.id.channel_icon);
        TextView titleText = findViewById(R.id.channel_title);
        TextView qualityText = findViewById(R.id.channel_quality);
        TextView serverText = findViewById(R.id.channel_server);
        taskText = findViewById(R.id.task);
        playButton = findViewById(R.id.playChannel);

        titleText.setText(title);
        qualityText.setText(quality);
        serverText.setText(server);

        // Posts one step per loading message (22), where step i runs at i * 500 ms. That covers 0
        // to 10 500 ms, and each step receives its index.
        try {
            // The button is hidden before any step is posted; if posting throws, the catch shows
            // it again.
            playButton.setVisibility(View.GONE);
            for (int i = 0; i < LoadingAnimator.loadingMessages.length; i++) {
                // Each step gets this activity and its own index, and all share the one handler
                // that onDestroy clears.
                handler.postDelayed(new DecryptStep(this, i), i * 500);
            }
        } catch (Exception e) {
            playButton.setVisibility(View.VISIBLE);
        }

        Glide.with(getApplicationContext()).load(icon).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform().into(iconImage);

        // This runs after the try block in every case, so the button ends up INVISIBLE, keeping
        // its layout space, even when the catch had shown it.
        playButton.setVisibility(View.INVISIBLE);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
                // Only the rating is passed on, under the player's own extra key.
                intent.putExtra("EXTRA_PLAYER_RATING", rating);
                if (helper != null) {
                    helper.showInterstitialOrLaunch(intent);
                } else {
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the steps not yet run if the screen closes before the last delay ends.
        handler.removeCallbacksAndMessages(null);
        if (helper != null) {
            helper.dismissInterstitialDialog();
            helper.destroyBanner();
            // The native ad is released here as well, since this screen also loads one in
            // onResume.
            helper.destroyNative();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (helper != null) {
            helper.loadBanner();
            helper.loadNative();
        }
    }

}
