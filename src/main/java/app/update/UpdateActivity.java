package app.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.yacine.tv.version7.R;

/**
 * Shown instead of the app when the config's appRedirect is on: its button opens EXTRA_UPDATE.
 */
public class UpdateActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        String updateUrl = getIntent().getStringExtra("EXTRA_UPDATE");
        findViewById(R.id.update).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))));
    }
}
