package com.GARBERIA.app.telelatino.tv.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.config.ConfigLoader;

import app.yacine.tv.version7.R;

import app.callbacks.SplashListener;

/**
 * Entry screen that loads the remote configuration before anything else runs.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    public LinearLayout loadingLayout;
    public LinearLayout tryAgainLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        tryAgainLayout = findViewById(R.id.tryAgain);
        loadingLayout = findViewById(R.id.loading);

        String configUrl = "https://raw.githubusercontent.com/sample-dev/app-config/main/tv/config.json";

        connect(configUrl);

    }

    /**
     * Runs again on each reconnect tap. Every call resets the visibility, builds a fresh
     * ConfigLoader and replaces the click listener. ConfigApplyTask reads this activity back
     * through the ConfigCallback.
     */
    public final void connect(String url) {
        loadingLayout.setVisibility(View.VISIBLE);
        tryAgainLayout.setVisibility(View.GONE);

        ConfigLoader configLoader = new ConfigLoader(SplashActivity.this, url);
        configLoader.splashListener = new ConfigCallback(this);

        findViewById(R.id.reconnect).setOnClickListener(v -> connect(url));
    }

    /**
     * The splash listener ConfigApplyTask expects: it carries the activity whose views and next
     * screen the applied config drives.
     */
    public static final class ConfigCallback implements SplashListener {
        public final SplashActivity activity;

        public ConfigCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }
}
