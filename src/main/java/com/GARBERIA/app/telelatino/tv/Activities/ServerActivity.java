/*
 * Shows the channel's icon, title and chosen quality from the launching intent, then hides four
 * server options behind a loading panel for five seconds before sliding them in with a
 * start-stream bar. A server tap pulses that option, sets serverSelected, stores its label and
 * restyles all four through highlightServer. The start bar goes on only once a server is chosen.
 * It then packs quality, title, icon, server label and rating into an intent for
 * DecryptChannelActivity and hands that intent to the AdManager. onDestroy clears the pending
 * reveal and releases the ad resources.
 */
package com.GARBERIA.app.telelatino.tv.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ads.AdManager;

import app.config.LoadingAnimator;

import app.yacine.tv.version7.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ServerActivity extends AppCompatActivity {

    public LinearLayout serverLayout;
    public LinearLayout loadingLayout;
    public LinearLayout startStreamLayout;
    public TextView server1View;
    public TextView server2View;
    public TextView server3View;
    public TextView server4View;
    /**
     * Any server tap sets this to true and the start bar reads it; once set, it stays true, so
     * later taps only change selectedServer.
     */
    public boolean serverSelected;
    public String selectedServer;
    public AdManager adManager;
    /** Posts this screen's delayed steps; its pending ones are removed in onDestroy. */
    public final Handler handler = new Handler();

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        adManager = new AdManager(this);
        // The interstitial is requested here once, so it can be offered when the start bar later
        // launches the next screen.
        adManager.loadInterstitial();

        // No extra is checked; a missing one shows as empty text here and is forwarded as null to
        // DecryptChannelActivity.
        String channelUrlIcon = getIntent().getStringExtra("EXTRA_CONNECT_ICON");
        String channelTitle = getIntent().getStringExtra("EXTRA_CONNECT_TITLE");
        String quality = getIntent().getStringExtra("EXTRA_QUALITY");
        String channelRating = getIntent().getStringExtra("EXTRA_CHANNEL_RATING");

        ImageView channelIcon = findViewById(R.id.channel_icon);
        TextView titleText = findViewById(R.id.channel_title);
        TextView channelQuality = findViewById(R.id.channel_quality);

        serverLayout = findViewById(R.id.serverView);
        loadingLayout = findViewById(R.id.loading);
        startStreamLayout = findViewById(R.id.startStream);

        server1View = findViewById(R.id.server_1);
        server2View = findViewById(R.id.server_2);
        server3View = findViewById(R.id.server_3);
        server4View = findViewById(R.id.server_4);

        titleText.setText(channelTitle);
        channelQuality.setText(quality);
        Glide.with(getApplicationContext()).load(channelUrlIcon)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .dontTransform()
                .into(channelIcon);

        // Tapping server 3, for instance, passes false, false, true, false, so only server3View
        // gets sp_server and the other three go back to sp_server_card.
        server1View.setOnClickListener(v -> {
            LoadingAnimator.pulseView(server1View);
            serverSelected = true;
            selectedServer = "server 1";
            highlightServer(this, true, false, false, false);
        });

        server2View.setOnClickListener(v -> {
            LoadingAnimator.pulseView(server2View);
            serverSelected = true;
            selectedServer = "server 2";
            highlightServer(this, false, true, false, false);
        });

        server3View.setOnClickListener(v -> {
            LoadingAnimator.pulseView(server3View);
            serverSelected = true;
            selectedServer = "server 3";
            highlightServer(this, false, false, true, false);
        });

        server4View.setOnClickListener(v -> {
            LoadingAnimator.pulseView(server4View);
            serverSelected = true;
            selectedServer = "server 4";
            highlightServer(this, false, false, false, true);
        });

        // The listener is attached before the bar is revealed, and while the bar is INVISIBLE it
        // takes no taps.
        startStreamLayout.setOnClickListener(v -> {
            if (serverSelected) {
                // The outgoing keys differ from the ones this screen received, so the receiving
                // screen must read these exact names.
                Intent decrypt = new Intent(getApplicationContext(), DecryptChannelActivity.class);

                decrypt.putExtra("EXTRA_DECRYPT_QUALITY", quality);
                decrypt.putExtra("EXTRA_CHANNEL_DECRYPT_TITLE", channelTitle);
                decrypt.putExtra("EXTRA_CHANNEL_DECRYPT_ICON", channelUrlIcon);
                decrypt.putExtra("EXTRA_DECRYPT_SERVER", selectedServer);
                decrypt.putExtra("EXTRA_CHANNEL_DECRYPT_RATING", channelRating);
                // The AdManager is given the intent to launch, so startActivity is called here
                // only when no AdManager exists.
                if (adManager != null) {
                    adManager.showInterstitialOrLaunch(decrypt);
                } else {
                    startActivity(decrypt);
                }
            } else {
                // With no server chosen, nothing is launched and a short toast asks for one.
                Toast.makeText(getApplicationContext(), "Please Select Server.", Toast.LENGTH_SHORT).show();
            }
        });

        View back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());

        // The INVISIBLE start bar keeps its space and the GONE server list takes none, so only the
        // loading panel shows until the delayed Runnable below runs.
        startStreamLayout.setVisibility(View.INVISIBLE);
        serverLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // The handler was created during field initialisation on the main thread, so this Runnable
        // runs on the main looper after 5000 ms, hides loading and slides in the list and the
        // start bar.
        handler.postDelayed(() -> {

            animateLayout(this, loadingLayout, true);
            animateLayout(this, serverLayout, false);
            startStreamLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bottom_show));
            startStreamLayout.setVisibility(View.VISIBLE);

        }, 5 * 1000L);

    }

    /**
     * Restyles all four options on every call, which resets the earlier choice; with exactly one
     * true flag, only one view is highlighted.
     */
    public static void highlightServer(ServerActivity activity, boolean s1, boolean s2, boolean s3, boolean s4) {
        setServerStyle(activity.server1View, s1);
        setServerStyle(activity.server2View, s2);
        setServerStyle(activity.server3View, s3);
        setServerStyle(activity.server4View, s4);
    }

    /**
     * Sets visibility first and then attaches anim_bottom_hide or anim_bottom_show, loaded from
     * the application context.
     */
    public static void animateLayout(ServerActivity activity, LinearLayout layout, boolean hide) {
        if (hide) {
            layout.setVisibility(View.GONE);
            layout.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_bottom_hide));
        } else {
            layout.setVisibility(View.VISIBLE);
            layout.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_bottom_show));
        }
    }

    /**
     * Unlike the quality options, only the background changes here; the text colour stays as the
     * layout sets it.
     */
    public static void setServerStyle(TextView view, boolean isSelected) {
        if (isSelected) {
            view.setBackgroundResource(R.drawable.sp_server);
        } else {
            view.setBackgroundResource(R.drawable.sp_server_card);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Banner and native requests repeat on each resume, and onDestroy destroys both.
        if (adManager != null) {
            adManager.loadBanner();
            adManager.loadNative();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback on this handler, so the reveal cannot run
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (adManager != null) {
            adManager.dismissInterstitialDialog();
            adManager.destroyBanner();
            adManager.destroyNative();
        }
    }

}
