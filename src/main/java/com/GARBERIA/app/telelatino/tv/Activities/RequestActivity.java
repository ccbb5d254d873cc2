/*
 * Shows an optional rating message from the launching intent and offers two actions: rating the
 * app in a store and going back to the category screen. A rating tap first tries a market link
 * pinned to the Play Store package. If no activity takes it, the tap falls back to the web store
 * page when some app can open it, and otherwise shows a toast. Home opens CategoryActivity and
 * finishes this screen; back only finishes.
 */
package com.GARBERIA.app.telelatino.tv.Activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.yacine.tv.version7.R;

@SuppressLint("CustomSplashScreen")
public class RequestActivity extends AppCompatActivity {

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);

        String ratingText = getIntent().getStringExtra("EXTRA_REQUEST_RATING");

        @SuppressLint("CutPasteId") TextView ratingLabel = findViewById(R.id.forceRating);
        // A null or empty rating text hides the label, and only non-empty text is shown.
        if (ratingText != null) {
            if (TextUtils.isEmpty(ratingText)) {
                ratingLabel.setVisibility(View.GONE);
            } else {
                ratingLabel.setVisibility(View.VISIBLE);
                ratingLabel.setText(ratingText);
            }
        } else {
            ratingLabel.setVisibility(View.GONE);
        }

        View rateApplication = findViewById(R.id.rating);
        @SuppressLint("CutPasteId") TextView home = findViewById(R.id.backHome);

        rateApplication.setOnClickListener(view -> {
            String webUrl;
            Context context = getApplicationContext();
            try {
                Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the
                // application context rather than on an activity.
                rateApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                rateApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    rateApp.setPackage("com.android.vending");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.startActivity(rateApp);
            } catch (ActivityNotFoundException e) {
                webUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                // Not pinned to the store package, which is missing here, so a browser can open it.
                Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                rateApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                rateApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                boolean appFound = false;
                // MATCH_DEFAULT_ONLY lists only activities that accept CATEGORY_DEFAULT, which are
                // the ones an implicit startActivity can reach; an empty list leads to the toast.
                final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(rateApp, PackageManager.MATCH_DEFAULT_ONLY);
                if (otherApps.size() > 0) {
                    appFound = true;
                }
                if (appFound) {
                    context.startActivity(rateApp);
                } else {
                    Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show();
                }
            }

        });

        home.setOnClickListener(v -> {
            // Calling finish after the start keeps this screen off the back stack behind the
            // category screen.
            Intent intentMain = new Intent(getApplicationContext(), CategoryActivity.class);
            startActivity(intentMain);
            finish();
        });

        View back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());

    }

}
