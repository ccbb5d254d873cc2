/*
 * Shows a channel's icon and title, waits five seconds behind a loading panel, then slides in four
 * quality options and a connect bar. Tapping an option pulses it, sets qualitySelected, stores its
 * label in selectedQuality and restyles all four views through highlightQuality, so only the
 * tapped one looks chosen. A tap on the connect bar goes to a ConnectClickListener built from the
 * channel's title, icon and rating in the launching intent. onDestroy clears the pending reveal
 * and releases the AdManager's interstitial, banner and native resources.
 */
package com.GARBERIA.app.telelatino.tv.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ads.AdManager;

import app.config.LoadingAnimator;

import app.yacine.tv.version7.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import listeners.ConnectClickListener;

public class QualityActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    public TextView quality244pView;
    public TextView quality360pView;
    public TextView quality720pView;
    public TextView quality1080pView;

    public LinearLayout qualityLayout;
    public LinearLayout loadingLayout;
    public LinearLayout connectLayout;

    /**
     * Each option tap sets this to true, and nothing in this class sets it back to false;
     * selectedQuality holds the matching label and stays null until the first tap.
     */
    public boolean qualitySelected;
    public String selectedQuality;

    public AdManager adManager;
    /** Posts this screen's delayed steps; its pending ones are removed in onDestroy. */
    public final Handler handler = new Handler();

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality);

        // Initialize Ads
        adManager = new AdManager(this);
        // The interstitial is requested once per activity instance, while banner and native ads
        // are requested again on every onResume.
        adManager.loadInterstitial();

        // These extras are passed on without checks to the title view, Glide and
        // ConnectClickListener; a missing extra arrives as null, and the title then shows as empty
        // text.
        String connectChannelIcon = getIntent().getStringExtra("EXTRA_CONNECT_ICON");
        String connectChannelTitle = getIntent().getStringExtra("EXTRA_CONNECT_TITLE");
        String connectChannelRating = getIntent().getStringExtra("EXTRA_CONNECT_RATING");

        ImageView channelIcon = findViewById(R.id.channel_icon);
        TextView channelTitle = findViewById(R.id.channel_title);

        qualityLayout = findViewById(R.id.qualityView);
        loadingLayout = findViewById(R.id.loading);
        connectLayout = findViewById(R.id.connect);

        quality244pView = findViewById(R.id._244p);
        quality360pView = findViewById(R.id._360p);
        quality720pView = findViewById(R.id._720p);
        quality1080pView = findViewById(R.id._1080p);

        channelTitle.setText(connectChannelTitle);
        // DiskCacheStrategy.DATA caches only the downloaded source bytes, not the decoded image;
        // dontTransform and dontAnimate show the icon as loaded, with no crossfade.
        Glide.with(getApplicationContext()).load(connectChannelIcon)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .dontTransform()
                .into(channelIcon);

        // All four listeners follow the same pattern. The flags passed to highlightQuality are
        // true only at the tapped option's position, so tapping 720p passes false, false, true,
        // false and only quality720pView gets sp_quality with black text.
        quality244pView.setOnClickListener(v -> {
            LoadingAnimator.pulseView(quality244pView);
            qualitySelected = true;
            selectedQuality = "244P";
            highlightQuality(this, true, false, false, false);
        });

        quality360pView.setOnClickListener(v -> {
            LoadingAnimator.pulseView(quality360pView);
            qualitySelected = true;
            selectedQuality = "360P";
            highlightQuality(this, false, true, false, false);
        });

        quality720pView.setOnClickListener(v -> {
            LoadingAnimator.pulseView(quality720pView);
            qualitySelected = true;
            selectedQuality = "720P";
            highlightQuality(this, false, false, true, false);
        });

        quality1080pView.setOnClickListener(v -> {
            LoadingAnimator.pulseView(quality1080pView);
            qualitySelected = true;
            selectedQuality = "1080P";
            highlightQuality(this, false, false, false, true);
        });

        // The listener is attached while the bar is still INVISIBLE, so the bar takes no taps
        // until the delayed reveal makes it visible.
        connectLayout.setOnClickListener(new ConnectClickListener(QualityActivity.this, connectChannelTitle, connectChannelIcon, connectChannelRating));

        View back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());

        // Starting state: the INVISIBLE connect bar keeps its layout space, the GONE quality list
        // takes none, and only the loading panel shows.
        connectLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        qualityLayout.setVisibility(View.GONE);

        // After 5000 ms, loading slides out while the quality list and connect bar slide in.
        // handler was made on the main thread, so it posts to the main looper.
        handler.postDelayed(() -> {

            // animateLayout sets visibility before it attaches the animation, so loading is
            // already gone and the list already visible when their animations start.
            animateLayout(this, loadingLayout, true);
            animateLayout(this, qualityLayout, false);
            // The connect bar uses the reverse order, animation first and then visibility, and it
            // ends in the same shown state as animateLayout with hide false.
            connectLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bottom_show));
            connectLayout.setVisibility(View.VISIBLE);

        }, 5 * 1000L);

    }

    /**
     * Styles all four options in one pass, which resets the previously chosen one to the card
     * look; passing all false would clear every highlight.
     */
    public static void highlightQuality(QualityActivity activity, boolean q244p, boolean q360p, boolean q720p, boolean q1080p) {
        activity.setOptionStyle(activity.quality244pView, q244p);
        activity.setOptionStyle(activity.quality360pView, q360p);
        activity.setOptionStyle(activity.quality720pView, q720p);
        activity.setOptionStyle(activity.quality1080pView, q1080p);
    }

    /**
     * hide true sets the layout GONE and attaches anim_bottom_hide; hide false sets it VISIBLE and
     * attaches anim_bottom_show.
     */
    public static void animateLayout(QualityActivity activity, LinearLayout layout, boolean hide) {
        if (hide) {
            layout.setVisibility(View.GONE);
            layout.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_bottom_hide));
        } else {
            layout.setVisibility(View.VISIBLE);
            layout.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_bottom_show));
        }
    }

    /**
     * A selected option gets sp_quality with black text, and every other option gets
     * sp_quality_card with white text; Context.getColor(int) needs API 23 or later.
     */
    public final void setOptionStyle(TextView option, boolean isSelected) {
        if (isSelected) {
            option.setBackgroundResource(R.drawable.sp_quality);
            option.setTextColor(getColor(R.color.black));
        } else {
            option.setBackgroundResource(R.drawable.sp_quality_card);
            option.setTextColor(getColor(R.color.white));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because banner and native ads are requested on each resume, returning to this screen
        // requests them again; onDestroy destroys both.
        if (adManager != null) {
            adManager.loadBanner();
            adManager.loadNative();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending Runnable and message on this handler, including the
        // five-second reveal, so the reveal cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (adManager != null) {
            adManager.dismissInterstitialDialog();
            adManager.destroyBanner();
            adManager.destroyNative();
        }
    }

}
