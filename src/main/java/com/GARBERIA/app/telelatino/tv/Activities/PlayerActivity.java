/*
 * Shows a loading spinner, then after 5 seconds swaps it for a warning icon and text that slide
 * in. The active channel button opens RequestActivity with the rating received from the intent,
 * going through the ad helper's showInterstitialOrLaunch when the helper exists. The pending swap
 * is cancelled in onDestroy, together with releasing the helper.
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

import androidx.appcompat.app.AppCompatActivity;

import app.yacine.tv.version7.R;

import ads.AdManager;

import com.wang.avi.AVLoadingIndicatorView;

public class PlayerActivity extends AppCompatActivity {

    public AdManager helper;
    /** Posts this screen's delayed steps; its pending ones are removed in onDestroy. */
    public final Handler handler = new Handler();

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_player);

        // Final so the click listener can read it; it is forwarded unchanged as
        // EXTRA_REQUEST_RATING.
        final String rating = getIntent().getStringExtra("EXTRA_PLAYER_RATING");

        helper = new AdManager(this);
        helper.loadInterstitial();

        findViewById(R.id.activeChannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), RequestActivity.class);
                intent.putExtra("EXTRA_REQUEST_RATING", rating);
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

        final LinearLayout warningText = findViewById(R.id.warning);
        final AVLoadingIndicatorView avi = findViewById(R.id.avLoading);
        final ImageView aviWarning = findViewById(R.id.avWarning);

        // Starting state: only the spinner is visible, whatever the layout declares.
        warningText.setVisibility(View.GONE);
        avi.setVisibility(View.VISIBLE);
        aviWarning.setVisibility(View.GONE);

        // Runs 5 000 ms after onCreate on the main thread; all three views are captured as final
        // locals.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // setAnimation attaches the slide-in animation, so it plays when the now-visible
                // view is next drawn.
                warningText.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bottom_show));
                warningText.setVisibility(View.VISIBLE);
                aviWarning.setVisibility(View.VISIBLE);
                avi.setVisibility(View.GONE);
            }
        }, 5 * 1000);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the swap if the screen closes within the 5 seconds, so it never touches views of
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (helper != null) {
            helper.dismissInterstitialDialog();
            helper.destroyBanner();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (helper != null) {
            // The banner is loaded on each resume and destroyed in onDestroy.
            helper.loadBanner();
        }
    }
}
