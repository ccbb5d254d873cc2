/*
 * Shows one channel's details, taken from string extras on the launching intent, and handles the
 * watch button in two ways. An empty EXTRA_OPEN_EXTERNAL opens QualityActivity with the title,
 * icon and force rating, through the ad helper's showInterstitialOrLaunch when the helper exists.
 * Otherwise the link is opened in another app, if one resolves. Title, type, icon and cover are
 * always set; rating and description only when non-empty.
 */
package com.GARBERIA.app.telelatino.tv.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;

import app.yacine.tv.version7.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import ads.AdManager;

public class ChannelDetailsActivity extends AppCompatActivity {

    public AdManager helper;

    public static final int DEFAULT_VALUE = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_details);

        helper = new AdManager(this);
        helper.loadInterstitial();

        // Every value is read as a string, and a missing extra comes back as null.
        String icon = getIntent().getStringExtra("EXTRA_ICON");
        String cover = getIntent().getStringExtra("EXTRA_COVER");
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        String type = getIntent().getStringExtra("EXTRA_TYPE");
        String rating = getIntent().getStringExtra("EXTRA_RATING");
        String description = getIntent().getStringExtra("EXTRA_DESCRIPTION");
        String forceRating = getIntent().getStringExtra("EXTRA_FORCE_RATING");
        final String openExternal = getIntent().getStringExtra("EXTRA_OPEN_EXTERNAL");

        ImageView coverImage = findViewById(R.id.category_icon);
        ImageView iconImage = findViewById(R.id.channel_icon);
        TextView titleText = findViewById(R.id.channel_title);
        TextView typeText = findViewById(R.id.channel_type);
        TextView ratingText = findViewById(R.id.rating_count);
        AppCompatRatingBar ratingBar = findViewById(R.id.ratingbar);
        TextView descriptionText = findViewById(R.id.description);

        titleText.setText(title);
        typeText.setText(type);

        // A non-empty rating must parse as a float: "4.5" shows as "(4.5)" and fills the bar to
        // 4.5, while "abc" makes Float.parseFloat throw NumberFormatException inside onCreate.
        if (!TextUtils.isEmpty(rating)) {
            ratingText.setText("(" + rating + ")");
            ratingBar.setRating(Float.parseFloat(rating));
        }

        // A null or empty description leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(description)) {
            descriptionText.setText(description);
        }

        // Glide is given the application context, so the load is not bound to this activity's
        // lifecycle; DiskCacheStrategy.ALL keeps both source and decoded data on disk, and
        // dontAnimate and dontTransform show the image as loaded.
        Glide.with(getApplicationContext()).load(icon).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform().into(iconImage);
        Glide.with(getApplicationContext()).load(cover).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform().into(coverImage);

        findViewById(R.id.watch_channel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link keeps the user in the app; the force rating, not the rating
                // shown here, goes on to QualityActivity.
                if (TextUtils.isEmpty(openExternal)) {
                    Intent intent = new Intent(getApplicationContext(), QualityActivity.class);
                    intent.putExtra("EXTRA_CONNECT_TITLE", title);
                    intent.putExtra("EXTRA_CONNECT_ICON", icon);
                    intent.putExtra("EXTRA_CONNECT_RATING", forceRating);
                    if (helper != null) {
                        // startActivity is called directly only when the helper is null.
                        helper.showInterstitialOrLaunch(intent);
                    } else {
                        startActivity(intent);
                    }
                } else {
                    // Open the link in an external app, if one can handle it
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openExternal));
                    // setFlags replaces any earlier flags, so CLEAR_TOP must be added after it;
                    // NEW_TASK with CLEAR_TASK starts the handler app in a fresh task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    final PackageManager packageManager = getPackageManager();
                    // startActivity throws ActivityNotFoundException when nothing can handle the
                    // intent, so the activities matching MATCH_DEFAULT_ONLY are checked first and
                    // a toast is shown when there are none.
                    final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    final boolean isIntentSafe = list.size() > 0;
                    if(isIntentSafe) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "There is no app available", Toast.LENGTH_SHORT).show();
                    }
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
        // The helper is released here after its banner was loaded in onResume.
        if (helper != null) {
            helper.dismissInterstitialDialog();
            helper.destroyBanner();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (helper != null) {
            helper.loadBanner();
        }
    }

}
